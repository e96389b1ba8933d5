/*
 * Decrypts AES data in ECB mode with PKCS5 padding, using a key given as Base64 text. There are
 * three sources: a byte run read from a FileChannel, a whole input file, or a file decoded
 * straight into a Bitmap. Each method decodes the key and builds its own Cipher on every call.
 * Decrypted bytes flow through a CipherOutputStream or CipherInputStream, which finishes the
 * cipher on close and strips the padding. The two file methods print and rethrow errors, while the
 * bitmap method prints them and returns whatever it decoded, or null.
 */
package com.Mivozo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class DESUtils {
	/** 
	 * 解密文件
	 * @param remaining 需要读取的字节
	 * @param channel 读取来源
	 * @param outs	输出路径
	 * @param code 密钥 
	 */
	public static void decryptFile(int remaining, FileChannel channel, String outs, String code) throws Exception {  
		OutputStream os = null;
        try {  
        	// The Base64 text must decode to 16, 24 or 32 bytes; any other length makes
        	// Cipher.init throw an InvalidKeyException.
        	byte[] keyValue=Base64.decode(code, Base64.DEFAULT);
        	SecretKeySpec k = new SecretKeySpec(keyValue, "AES");             
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");  
            cipher.init(Cipher.DECRYPT_MODE, k);   
            
	        os = new FileOutputStream(outs);  
			// The stream keeps the final cipher block until close, so the last plaintext bytes
			// reach the file only when cos.close runs.
			CipherOutputStream cos = new CipherOutputStream(os, cipher);  
			ByteBuffer byteBuffer = ByteBuffer.allocate(512);
	        while(remaining > 0){
	        	// Caps each read at the bytes still wanted; for example, remaining 1300 gives
	        	// reads of 512, 512 and then a limit of 276.
	        	byteBuffer.limit(Math.min(remaining, 512));  
		        channel.read(byteBuffer); 
		        byteBuffer.flip();
		        cos.write(byteBuffer.array(), 0, byteBuffer.limit());
		        // Reset to the start so the next round's limit and read refill the buffer from
		        // offset 0.
		        byteBuffer.position(0);
		        remaining -= 512;
	        }
			cos.close();  
			os.close(); 
        	
        } catch (Exception e) {  
            System.out.println(e.toString());     
            throw e;
        } finally {
            // Covers the path where an exception skipped the closes above; closing an already
            // closed FileOutputStream has no further effect.
            if (os != null) os.close();
        }  
        return;  
    }  
	
	public static void decrypt(String ins, String outs, String code) throws Exception {  
		InputStream is = null;
		OutputStream os = null;
        try {
        	byte[] keyValue=Base64.decode(code, Base64.DEFAULT);
        	SecretKeySpec k = new SecretKeySpec(keyValue, "AES");             
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");  
            cipher.init(Cipher.DECRYPT_MODE, k);  
            is = new FileInputStream(ins);  
	        os = new FileOutputStream(outs);  
			CipherOutputStream cos = new CipherOutputStream(os, cipher);  
			int b;  
			byte[] d = new byte[1024];  
			// read returns -1 at end of file, and each pass writes exactly the b bytes just read.
			while ((b = is.read(d)) >= 0) {              
				cos.write(d, 0, b);  
			}  
			cos.close();  
			os.close();  
			is.close();  
		
        } catch (Exception e) {  
            System.out.println(e.toString());     
            throw e;
        } finally {
            if (os != null) os.close();
            if (is != null) is.close();
        }  
        return;  
    }  
	
	
	public static Bitmap decryptTest(String ins, String type, String code) throws Exception {  
		Bitmap bitmap = null ;
      try {
      	 FileInputStream fis;
       	 CipherInputStream cis;
       	 SecretKeySpec key;
      	 Cipher cipher;  
      	 
      	 Log.e("outs", type);
           byte[] keyValue = Base64.decode(code, Base64.DEFAULT);	    
         key = new SecretKeySpec(keyValue, "AES");
    	 cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
    	 cipher.init(Cipher.DECRYPT_MODE, key);    	
    	 fis = new FileInputStream(ins); 
    	 // The stream decrypts lazily as BitmapFactory pulls bytes, so no decrypted copy is
    	 // written to disk.
    	 cis =new CipherInputStream(fis,cipher);     	
    	 bitmap= BitmapFactory.decodeStream(cis);     	    	
    	fis.close();  
    	Log.e("bitmap", ""+bitmap.toString());
    	fis.close();
    	
      } catch (Exception e) {  
          System.out.println(e.toString());     
      }
      
       return bitmap;  
   } 
  
		

}
