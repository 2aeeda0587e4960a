/*
 * Carries the details of one download as separate fields set and read through accessors: file
 * path, name, load path, sizes, progress, type, status and the book and file ids it belongs to. No
 * method derives one field from another.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, changing the fields alters the computed one and breaks
 * reading copies serialized earlier.
 */
@SuppressWarnings("serial")
public class DownLoadBean  implements Serializable {
	


	private String filePath;
	private String name;
	/**
	 * fileSize, downSize and pro are independent ints. Setting one never updates the others, and
	 * as ints none can exceed 2147483647.
	 */
	private int fileSize;
	private int downSize;
	private int pro;
	private int downType;
	private boolean isDown;
	private String bookID;
	private String fileID;
	private String loadPath;
	public void setDownType(int downType) {
		this.downType = downType;
	}

	public String getBookID() {
		return bookID;
	}

	public void setBookID(String bookID) {
		this.bookID = bookID;
	}

	public String getFileID() {
		return fileID;
	}

	public void setFileID(String fileID) {
		this.fileID = fileID;
	}
	
	private int playIndex;
	
	public int getPlayIndex() {
		return playIndex;
	}
	
	public void setPlayIndex(int playIndex) {
		this.playIndex = playIndex;
	}
	
	public int getFileSize() {
		return fileSize;
	}
	
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	
	public int getDownSize() {
		return downSize;
	}
	
	public void setDownSize(int downSize) {
		this.downSize = downSize;
	}
	
	public int getPro() {
		return pro;
	}
	
	public void setPro(int pro) {
		this.pro = pro;
	}
	
	public String getFilePath() {
		return filePath;
	}
	
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLoadPath() {
		return loadPath;
	}
	
	public void setLoadPath(String loadPath) {
		this.loadPath = loadPath;
	}
	
	public boolean isDown() {
		return isDown;
	}
	
	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
	
	public int getStatus() {
		return status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	/**
	 * status defaults to 0 until setStatus is called.
	 */
	private int status;

}
