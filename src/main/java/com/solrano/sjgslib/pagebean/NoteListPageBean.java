/*
 * Page result wrapping a TopicNoteBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicNoteBean;

import java.util.List;

public class NoteListPageBean extends BasePageBean {
    public List<TopicNoteBean> listnote;
}
