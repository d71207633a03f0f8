/*
 * Login response that adds the list of returned users to the shared response fields.
 */
package com.solrano.common.json.bean;

import java.util.List;

public class LoginJsonBean extends BaseJsonBean {
    private static final long serialVersionUID = 7838199684186274661L;
    public List<BaseUserBean> userlist;

    public LoginJsonBean() {

    }

}
