/*
 * Creates directories and File handles under the external storage root or a given path, and
 * deletes directory trees recursively. It also copies a byte run from a FileChannel into a named
 * file. releaseFile skips the copy when the target already exists with the same size, so repeated
 * calls reuse the earlier copy.
 */
package com.Mivozo.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileUtils {

	public static File CreateFile(String albumName, String filename) {
		// getAlbumDir creates the directory, but the file itself is only a handle and is not
		// created.
		File file = new File(getAlbumDir(albumName), filename);
		return file;
	}
	
	public static File createHiddenFile(String sdpath, String filename){
		File file = new File(sdpath);
		if(!file.exists()){
			// Only the directories are made here; the named file is not created.
			file.mkdirs();
		}
		file = new File(file,filename);
		 return file;
	}
	/**
	 * 创建文件目录
	 */
	public static File getAlbumDir(String dirpath) {
		// The path is relative to the external storage root, so "a/b" becomes the root's a/b
		// directory.
		File dir = new File(Environment.getExternalStorageDirectory().getPath(),dirpath);
		//判断如果不存在 则创建此文件目录
		if ( !dir.exists()){
			dir.mkdirs();
		}
		return dir;
	}
	
	 /**
     * 删除目录（文件夹）以及目录下的文件
      * @param file 被删除的文件或目录
      * @return 删除成功返回true，否则返回false
      */
      public static boolean deleteDir(File file) {
         boolean flag = false;
         // Children go first because File.delete fails on a non-empty directory; the first failed
         // child returns false and stops the walk.
         if (file.isDirectory()) {
            String[] temp = file.list();
            for (int i = 0; i < temp.length; i++) {
               flag = deleteDir(new File(file,temp[i])); 
               if (flag == false) return false;
            }
         }
         flag = file.delete();
         return flag;
      }
    
    public static boolean releaseFile(String sdpath,String myCurrentID, int remaining, FileChannel channel){
	    try {  
	          String finalDIR = sdpath;//文件根路径
			 
	          
	          ByteBuffer byteBuffer = ByteBuffer.allocate(65536);
	          File file = createHiddenFile(finalDIR, myCurrentID);
	          
	          if(file.exists()){
	        	  FileInputStream fis = new FileInputStream(file);
	        	  int count;
	        	  try {
	        		  // available() is taken as the existing file's length; when it equals
	        		  // remaining, the earlier copy is kept and true is returned.
	        		  count = fis.available();
	        	  } finally {
	        		  fis.close();
	        	  }
	        	  if(count == remaining)	return true;
	          }
	    	        	  
	          // FileOutputStream truncates any existing file, so a size mismatch rewrites it from
	          // the start.
	          FileChannel fileChannel = new FileOutputStream(file).getChannel();
	          try {
	          while(remaining > 0){
	        	  //这个 就是读出的buffer了，limit 最后一帧可能很小
	        	  byteBuffer.limit(Math.min(remaining, 65536));  
		          //直接把channel读到buffer
		          channel.read(byteBuffer); 
		          //对于刚刚写进buffer里的数据的操作，limit设为position,postition设为0
		          byteBuffer.flip();
		          //把buffer写进channel
		          fileChannel.write(byteBuffer);
		          //对于读后的操作，把position设为0；
		          byteBuffer.position(0);
		          // For example, remaining 70000 reads 65536 and then, after the limit drops to
		          // 4464, the rest.
		          remaining -= 65536;
		      } 
	          } finally {
	        	  fileChannel.close();
	          }
	          return true;
	      } catch (FileNotFoundException e) {  
	          e.printStackTrace();  
	      }catch (IOException e) {  
	          e.printStackTrace();  
	      }  
	      // Reached only when opening, reading or writing threw.
	      return false; 
      
    }
   
}
