/*
 * Serializable user record that serves as a database entity keyed by UserId and as an address-book
 * search item. Most members are profile, contact, account and status fields with plain accessors.
 * Two values derive from TrueName through CharacterParser: getSortLetters caches a one-character
 * group letter, and getSearchCondition builds the text that searches match against. toString hides
 * the password value.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.NoAutoIncrement;
import com.Mivozo.AdressBook.handle.CharacterParser;
import com.Mivozo.AdressBook.interface_and_impl.SearchConditionIntf;

import java.io.Serializable;

public class UserInfo implements SearchConditionIntf,Serializable{

	protected static final long serialVersionUID = -4293117913432257778L;
	
	public enum TrueNameSplit{ DepartmentName,UserName }; // 按照部门或用户名分组

	/**
	 * Marks UserId as the table key; NoAutoIncrement means the value given to setUserId is stored
	 * as is rather than generated.
	 */
	@Id
	@NoAutoIncrement
	protected String UserId;
	protected String UserName;
	protected String Enterpriseid;
	protected String TrueName;
	protected String CompanyName;
	protected String EpsName;
	protected String UserState;
	protected String UserUrl;
	protected String Password;
	protected String Integral;
	protected String balance;	// 余额
	protected String Email;
	protected String Phone;
	protected String SId;
	protected String JobName;
	protected String DepartmentName;
	protected String WorkPhone;
	protected String ReserverPhone;
	protected String BigUserUrl;
	//默认头像
	protected String DefaultUserUrl;

	/**
	 * Primitive boolean, so it reads false until set, unlike the String fields that start null.
	 */
	protected boolean ShowExamReport;
	private String result;
	private String NickName;
	private String Error;
    /**
     * Cache for getSortLetters; once non-null it is returned unchanged, even if TrueName changes
     * later, until setSortLetters replaces it.
     */
    protected  String sortLetters; //显示数据拼音的首字母
	private String loginUserId;


	public String getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(String loginUserId) {
		this.loginUserId = loginUserId;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public boolean isShowExamReport() {
		return ShowExamReport;
	}

	public void setShowExamReport(boolean showExamReport) {
		ShowExamReport = showExamReport;
	}

	public String getWorkPhone() {
		return WorkPhone;
	}

	public void setWorkPhone(String workPhone) {
		WorkPhone = workPhone;
	}

	public String getReserverPhone() {
		return ReserverPhone;
	}

	public void setReserverPhone(String reserverPhone) {
		ReserverPhone = reserverPhone;
	}

	public String getBigUserUrl() {
		return BigUserUrl;
	}

	public void setBigUserUrl(String bigUserUrl) {
		BigUserUrl = bigUserUrl;
	}

	public String getDefaultUserUrl() {
		return DefaultUserUrl;
	}

	public void setDefaultUserUrl(String defaultUserUrl) {
		DefaultUserUrl = defaultUserUrl;
	}

	public String getEpsName() {
		return EpsName;
	}

	public void setEpsName(String epsName) {
		EpsName = epsName;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Returns the same constant as getSerialversionuid below; the two differ only in spelling.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		JobName = jobName;
	}
	/**
	 * Returns the empty string for a null or empty TrueName, otherwise whatever
	 * CharacterParser.getSelling gives for it.
	 */
	private String getPingying(){
		return TrueName!=null&&!TrueName.equals("")?
				CharacterParser.getInstance().getSelling(TrueName):"";
	}
	/**
	 * Computes only on the first call. The first character of the converted TrueName is
	 * uppercased, a letter A to Z is kept, and anything else or a missing TrueName gives "#". For
	 * example, a converted string starting with "w" yields "W", and one starting with "3" yields
	 * "#".
	 */
	public String getSortLetters() {
		if(sortLetters==null){
			if(TrueName!=null && !TrueName.equals("")){
				String pinyin = CharacterParser.getInstance().getSelling(TrueName);
				String sortString = pinyin.substring(0, 1).toUpperCase();

			    if(sortString.matches("[A-Z]")){
			    	sortLetters=sortString.toUpperCase();
			    }else{
			    	sortLetters="#";
			    }
			}else{
				sortLetters="#";
			}
		}
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getSId() {
		return SId;
	}

	public void setSId(String sId) {
		SId = sId;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getUserState() {
		return UserState;
	}

	public void setUserState(String userState) {
		UserState = userState;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getIntegral() {
		return Integral;
	}

	public void setIntegral(String integral) {
		Integral = integral;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getUserUrl() {
		return UserUrl;
	}

	public void setUserUrl(String userUrl) {
		UserUrl = userUrl;
	}

	/**
	 * Password prints as six asterisks when set and as null when not, so its value never reaches
	 * the output; TrueName, Phone and several other fields are left out.
	 */
	@Override
	public String toString() {
		return "UserInfo [UserState=" + UserState + ", UserId=" + UserId
				+ ", UserName=" + UserName + ", UserUrl=" + UserUrl
				+ ", Password=" + (Password == null ? null : "******") + ", Integral=" + Integral
				+ ", balance=" + balance + ", Email=" + Email + ", SId=" + SId
				+ ", result=" + result + ", Error=" + Error + "]";
	}

	public String getEnterpriseid() {
		return Enterpriseid;
	}

	public void setEnterpriseid(String enterpriseid) {
		Enterpriseid = enterpriseid;
	}
	
	public String getTrueName() {
		return TrueName;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}

	/**
	 * Appends the converted form after TrueName with no separator: if TrueName is T and
	 * CharacterParser gives P, the condition is TP. With a null TrueName both parts are skipped or
	 * empty, so the result is "".
	 */
	@Override
	public String getSearchCondition() {
	   String condition = "";
	   if(TrueName!=null) condition+=TrueName;
	if(getPingying()!=null) condition+=getPingying();
	  return condition;
	}
}
