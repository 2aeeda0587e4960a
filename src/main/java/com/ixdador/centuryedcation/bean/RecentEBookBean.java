/*
 * Extends RecentBean with links to a BookBean or an EBookBean, plus a url, a title and two flags,
 * all handled only through accessors.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RecentEBookBean extends RecentBean implements Serializable {

	
	private BookBean bookBean;
	private EBookBean eBookBean;
	/**
	 * url and title start as empty strings, so their getters return non-null values unless a
	 * setter is given null.
	 */
	private String url= "";
	private boolean isCome;
	/**
	 * isEBook is set independently of which of bookBean or eBookBean is filled, so callers must
	 * keep the two in step.
	 */
	private boolean isEBook;
	private String title = "";
	
	public BookBean getBookBean() {
		return bookBean;
	}
	public void setBookBean(BookBean bookBean) {
		this.bookBean = bookBean;
	}
	public EBookBean geteBookBean() {
		return eBookBean;
	}
	public void seteBookBean(EBookBean eBookBean) {
		this.eBookBean = eBookBean;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean isCome() {
		return isCome;
	}
	public void setCome(boolean isCome) {
		this.isCome = isCome;
	}
	public boolean isEBook() {
		return isEBook;
	}
	public void setEBook(boolean isEBook) {
		this.isEBook = isEBook;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	
	
	
	
	
}
