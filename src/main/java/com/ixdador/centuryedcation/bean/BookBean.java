/*
 * Holds the data for one book as fields read and written through getters and setters, and works
 * out access and resource state from them. isEbookHasFreePage reads the free-page range, and
 * isDigitalBook checks the classify ids. getMatingResActiveState counts the non-empty records and
 * weikes lists and compares that count with the activation resource list. isResourceHasPermission
 * lets price and isBuy decide first, then falls back to isResourceActive. The nested recordBean
 * type is the element of both the records and weikes lists.
 */
package com.ixdador.centuryedcation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class declares no serialVersionUID, so the JVM computes one from the class shape. Adding or
 * removing members changes it, and copies serialized earlier then fail to deserialize.
 */
@SuppressWarnings("serial")
public class BookBean  implements Serializable {

	/**
	 * Declaring the three-argument constructor removes Java's implicit no-argument one. This empty
	 * constructor is what still lets code create a blank instance and fill it through setters.
	 */
	public BookBean() {
				
	}
	private String answerUrl;
	private String recordTxtUrl;
	private String brief;
	private String bookName;
	private String author;
	private String coverUrl;
	private String bookId;
	private String bookUrl;
	/**
	 * isBuy is an int flag, and isResourceHasPermission treats only the value 1 as bought.
	 */
	private int isBuy;
	private int isPublish;
	private String playCount;
	private String timeCount;
	private int isPdf;
	/**
	 * ebookFreePageStart and ebookFreePageEnd are read together by isEbookHasFreePage, and both
	 * must be above 0 to count.
	 */
	private int ebookFreePageStart;
	private int ebookFreePageEnd;
	/**
	 * The explicit 0 matches the int default, so both constructors start with recCType at 0.
	 */
	private int recCType = 0;
	private List<TrainingMaterialInfo> trains;
	/**
	 * When activation is null, or its resource list is null or empty, nothing counts as activated
	 * in getMatingResActiveState or isResourceActive.
	 */
	private ActivateResourceInfo activation;
	private int gradeType;
	private int grade;

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getGradeType() {
		return gradeType;
	}

	public void setGradeType(int gradeType) {
		this.gradeType = gradeType;
	}


	private int editionId;

	public int getEditionId() {
		return editionId;
	}

	public void setEditionId(int editionId) {
		this.editionId = editionId;
	}

	public boolean isActivation() {
		return isActivation;
	}

	/**
	 * Two separate values share the activation name. This overload sets the boolean isActivation,
	 * while setActivation(ActivateResourceInfo) sets the activation object. Java picks between
	 * them by the argument type.
	 */
	public void setActivation(boolean activation) {
		isActivation = activation;
	}

	private boolean isActivation;

	public int getEbookId() {
		return ebookId;
	}

	public void setEbookId(int ebookId) {
		this.ebookId = ebookId;
	}

	public String getBookUrl() {
		return bookUrl;
	}

	public void setBookUrl(String bookUrl) {
		this.bookUrl = bookUrl;
	}

	public int getImgID() {
		return imgID;
	}

	public void setImgID(int imgID) {
		this.imgID = imgID;
	}

	private int imgID;
	private int isScan;
	private int isCollect;
	/**
	 * A price of 0 or below makes isResourceHasPermission grant access without checking isBuy or
	 * activation.
	 */
	private int price;
	private int ebookId;

	public ArrayList<recordBean> getWeikes() {
		return weikes;
	}

	public int getIsbnCount() {
		return isbnCount;
	}

	public void setIsbnCount(int isbnCount) {
		this.isbnCount = isbnCount;
	}

	public void setWeikes(ArrayList<recordBean> weikes) {
		this.weikes = weikes;
	}

	private int isbnCount;

	/**
	 * Elements of weikes are recordBean entries. A non-null, non-empty weikes list is what
	 * isContainVideoRes reports as video resources.
	 */
	private ArrayList<recordBean> weikes;

	public int getIsScan() {
		return isScan;
	}

	public void setIsScan(int isScan) {
		this.isScan = isScan;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public int getIsPublish() {
		return isPublish;
	}

	public void setIsPublish(int isPublish) {
		this.isPublish = isPublish;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getBookName() {
		return bookName;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	/**
	 * Only name, cover and author are set here. Every other field keeps its default: null for
	 * objects, 0 for ints and false for booleans.
	 */
	public BookBean(String bookName, String coverUrl, String author) {
		super();
		this.bookName = bookName;
		this.coverUrl = coverUrl;
		this.author = author;
	}
	public String getCoverUrl() {
		return coverUrl;
	}
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
	public String getAnswerUrl() {
		return answerUrl;
	}
	public void setAnswerUrl(String answerUrl) {
		this.answerUrl = answerUrl;
	}
	public String getRecordTxtUrl() {
		return recordTxtUrl;
	}
	public void setRecordTxtUrl(String recordTxtUrl) {
		this.recordTxtUrl = recordTxtUrl;
	}

	/**
	 * A non-null, non-empty records list is what isContainRecordRes reports as record resources.
	 */
	private ArrayList<recordBean> records;

	public ArrayList<recordBean> getRecords() {
		return records;
	}

	public void setRecords(ArrayList<recordBean> records) {
		this.records = records;
	}

	public String getBookId() {
		return bookId;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	
	private boolean isCheck;

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public int getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public int getIsEbookBuy() {
		return isEbookBuy;
	}

	public void setIsEbookBuy(int isEbookBuy) {
		this.isEbookBuy = isEbookBuy;
	}

	private int isEbookBuy;
	
	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getTimeCount() {
		return timeCount;
	}
	public void setTimeCount(String timeCount) {
		this.timeCount = timeCount;
	}
	public String getPlayCount() {
		return playCount;
	}
	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public int getIsPdf() {
		return isPdf;
	}

	public void setIsPdf(int isPdf) {
		this.isPdf = isPdf;
	}

	public int getEbookFreePageStart() {
		return ebookFreePageStart;
	}

	public void setEbookFreePageStart(int ebookFreePageStart) {
		this.ebookFreePageStart = ebookFreePageStart;
	}

	public int getEbookFreePageEnd() {
		return ebookFreePageEnd;
	}

	/**
	 * Start 1 and end 5 give true, and start 0 with end 5 gives false. Start is never compared
	 * with end, so start 9 and end 3 also give true.
	 */
	public boolean isEbookHasFreePage() {
		return ebookFreePageStart > 0 && ebookFreePageEnd > 0;
	}

	public void setEbookFreePageEnd(int ebookFreePageEnd) {
		this.ebookFreePageEnd = ebookFreePageEnd;
	}

	public int getRecCType() {
		return recCType;
	}

	public void setRecCType(int recCType) {
		this.recCType = recCType;
	}

	public List<TrainingMaterialInfo> getTrains() {
		return trains;
	}

	public void setTrains(List<TrainingMaterialInfo> trains) {
		this.trains = trains;
	}

	public ActivateResourceInfo getActivation() {
		return activation;
	}

	public void setActivation(ActivateResourceInfo activation) {
		this.activation = activation;
	}

	public String getEditionName() {
		return editionName;
	}

	public void setEditionName(String editionName) {
		this.editionName = editionName;
	}

	private String editionName;

	/**
	 * classifies may stay null, and isDigitalBook then returns false instead of throwing.
	 */
	private List<Integer> classifies;

	public List<Integer> getClassifies() {
		return classifies;
	}

	public void setClassifies(List<Integer> classifies) {
		this.classifies = classifies;
	}

	private int isDigitalBookBuy;

	public int getIsDigitalBookBuy() {
		return isDigitalBookBuy;
	}

	public void setIsDigitalBookBuy(int isDigitalBookBuy) {
		this.isDigitalBookBuy = isDigitalBookBuy;
	}

	private List<DigitalTextbook> digitalTextbooks;
	public List<DigitalTextbook> getDigitalTextbooks() {
		return digitalTextbooks;
	}

	public void setDigitalTextbooks(List<DigitalTextbook> digitalTextbooks) {
		this.digitalTextbooks = digitalTextbooks;
	}

	/**
	 * The check uses contains on the id from BookClassify.Classify2, so it matches by equals on
	 * that id and ignores any other ids in the list.
	 */
	public boolean isDigitalBook() {
		return classifies != null && classifies.contains(BookClassify.Classify2.getId());
	}

	/**
	 * The result compares only the number of activated resources with the number of resource kinds
	 * present, not which ids they are. For example, records non-empty and weikes empty give a
	 * count of 1, and one activated resource gives ALL. With both lists non-empty the count is 2,
	 * so one resource gives SOME. With a null or empty resource list the result stays NONE. With
	 * no records or weikes the count is 0, so any non-empty resource list gives ALL.
	 */
	public MatingResActiveState getMatingResActiveState() {
		MatingResActiveState matingResActiveState = MatingResActiveState.NONE;

		int matingResCount = 0;
		if (isContainRecordRes()) {
			matingResCount++;
		}

		if (isContainVideoRes()) {
			matingResCount++;
		}

		if (activation != null && activation.getResources() != null && activation.getResources().size() > 0) {
			if (activation.getResources().size() >= matingResCount) {
				matingResActiveState = MatingResActiveState.ALL;
			} else {
				matingResActiveState = MatingResActiveState.SOME;
			}
		}
		return matingResActiveState;
	}

	/**
	 * The list's contains is called with resourceType.getId(), so a match depends on that id
	 * equaling a stored element. A null activation, or a null or empty list, returns false without
	 * calling getId. A null resourceType throws only when the list is non-empty.
	 */
	public boolean isResourceActive(ResourceType resourceType) {
		boolean isVideoActive = false;
		if (activation != null && activation.getResources() != null && activation.getResources().size() > 0) {
			isVideoActive = activation.getResources().contains(resourceType.getId());
		}

		return isVideoActive;
	}

	/**
	 * For example, price 0 returns true whatever isBuy is. Price 10 with isBuy 1 returns true.
	 * Price 10 with isBuy 0 returns whatever isResourceActive gives for that type.
	 */
	public boolean isResourceHasPermission(ResourceType resourceType) {
		boolean hasPermission = false;
		if (price <= 0 || isBuy == 1) {
			hasPermission = true;
		} else {
			hasPermission = isResourceActive(resourceType);
		}

		return hasPermission;
	}

	public boolean isContainRecordRes() {
		return records != null && records.size() > 0;
	}

	public boolean isContainVideoRes() {
		return weikes != null && weikes.size() > 0;
	}

	/**
	 * A static nested type, so entries exist without an outer BookBean. It implements Serializable
	 * itself, so a serialized BookBean can carry its records and weikes lists.
	 */
	public static class recordBean  implements Serializable {
		private String recordName;
		private String recordUrl;
		private String recordTxtUrl;
		private String recordId;
		/**
		 * isCheck, downStart, palyIndex, isDown and isAudition are plain mutable fields. Nothing
		 * in this class derives them from the name or URL fields, so callers must keep them
		 * consistent.
		 */
		private boolean isCheck;
		private int downStart;
		private int palyIndex;

		public int getIsAudition() {
			return isAudition;
		}

		public void setIsAudition(int isAudition) {
			this.isAudition = isAudition;
		}

		private int isAudition;

		public int getPalyIndex() {
			return palyIndex;
		}
		public void setPalyIndex(int palyIndex) {
			this.palyIndex = palyIndex;
		}
		public boolean isDown() {
			return isDown;
		}
		public void setDown(boolean isDown) {
			this.isDown = isDown;
		}
		private boolean isDown;
		public int getDownStart() {
			return downStart;
		}
		public void setDownStart(int downStart) {
			this.downStart = downStart;
		}
		public boolean isCheck() {
			return isCheck;
		}
		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
		public String getRecordId() {
			return recordId;
		}
		public void setRecordId(String recordId) {
			this.recordId = recordId;
		}
		public String getRecordName() {
			return recordName;
		}
		public void setRecordName(String recordName) {
			this.recordName = recordName;
		}
		public String getRecordUrl() {
			return recordUrl;
		}
		public void setRecordUrl(String recordUrl) {
			this.recordUrl = recordUrl;
		}
		public String getRecordTxtUrl() {
			return recordTxtUrl;
		}
		public void setRecordTxtUrl(String recordTxtUrl) {
			this.recordTxtUrl = recordTxtUrl;
		}

	}

}
