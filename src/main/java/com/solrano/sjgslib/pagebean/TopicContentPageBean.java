package com.solrano.sjgslib.pagebean;

/**
 * <pre>
 * 获取主题内容

 *JSON 返回实例
{
    "page": 0,
    "pagesize": 0,
    "total": 0,
    "errortype": 103,
    "content": "<Table><tr><td>字段名</td>.....内容</tr></td></Table>"
}

</pre>
 */
public class TopicContentPageBean extends BasePageBean {

    /**
     * HTML fragment of the topic body.
     */
    public String content;
}
