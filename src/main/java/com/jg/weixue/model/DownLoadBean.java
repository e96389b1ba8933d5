/*
 * Singleton holding the list of chapters queued for download and the chapter that is currently
 * downloading. putChapters creates the list lazily, so getChapters returns null until the first
 * add. Chapters can be removed by ChapterId or by bookId.
 */
package com.jg.weixue.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来保存下载的信息类
 */
public class DownLoadBean {
	private static  DownLoadBean downLoadBean=null;
	private List<Chapter> chapters=null;
	private Chapter currentDownLoadChapter = null;  // 当前的正在下载的章节对象
	
	private DownLoadBean() {
		
	}
	
    public static DownLoadBean getInstance(){
    	if(downLoadBean==null){
    		downLoadBean=new DownLoadBean();
    	}
    	return downLoadBean;
    }
    
    
    public List<Chapter> getChapters(){
    	return chapters;
    }
    
    /**
     * 清除所有的数据
     */
    public void removeChapters(){
    	if(chapters!=null){
    	   chapters.clear();
    	}
    }
    
    public void putChapters(Chapter chapter){
    	if(chapters==null){
    		chapters=new ArrayList<Chapter>();
    	}
    	chapters.add(chapter);
    }
    
    /**
     * This removes only the first chapter with that id and then stops, so the cached size is never
     * read after the list shrinks.
     */
    public void removeChapters(String chapterId){
       if(chapters!=null&&chapters.size()>0){
    	   int size=chapters.size();
    	   for(int i=0;i<size;i++){
    		   if(chapterId.equals(chapters.get(i).getChapterId())){
    			   chapters.remove(i);
    			   break;
    		   }
    	   }
       }
    	
    }
    /**
     * 删除某本书对应的所有章节
     */
    public void removewBookChapters(String bookId){
    	
    	if(chapters!=null&&chapters.size()>0){
    		   // After a removal, i steps back so the element shifted into that slot is checked.
    		   // For example, with A and B of the book in [A,B,C], A goes at i=0, B moves to 0 and
    		   // goes, and C stays.
    		   for(int i=0;i<chapters.size();i++){
    			   if(bookId.equals(chapters.get(i).getBookId())){
    				   chapters.remove(i);
    				   i--;
    			   }
    			   
    		   }
    		}
    }
    
    public Chapter getCurrentDownLoadChapter() {
		return currentDownLoadChapter;
	}

	public void setCurrentDownLoadChapter(Chapter currentDownLoadChapter) {
		this.currentDownLoadChapter = currentDownLoadChapter;
	}
    
	
	/**
	 * 不需要了就置空currentDownLoadChapter
	 */
	public  void removeCurrentDownLoadChapter() {
		this.currentDownLoadChapter = null;
	}

	
}
