/*
 * Byte-level file utilities: read a stream or file fully into a byte array, write a stream or byte
 * array to a path, check existence, and delete recursively. Copies use a 1024-byte buffer and
 * close their streams in finally blocks. A stream passed in is therefore closed by the helper even
 * when reading fails.
 */
package com.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    /**
     * Closes ins when done, so callers must not reuse the stream afterwards.
     */
    public static byte[] InputStream2Bytes(InputStream ins) throws IOException
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream(1024);

        try {
            int b=0;
            byte[] buffer=new byte[1024];
            // read returns the count it actually filled, which can be less than 1024, so only that
            // many bytes are written; a 2500-byte stream gives reads of 1024, 1024 and 452, then
            // -1.
            while((b=ins.read(buffer))!=-1)
            {
                baos.write(buffer,0,b);
            }
        } finally {
            ins.close();
        }
        return baos.toByteArray();
    }

    public static byte[] getContent2Bytes(String filePath)throws IOException{
        // The stream opens before the try, so a missing path throws FileNotFoundException with
        // nothing to close.
        FileInputStream in = new FileInputStream(filePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        try {
            // available is only an estimate of the readable bytes and is printed for logging; the
            // real size is the later resultBytes length.
            System.out.println("===file bytes:"+in.available());
            int b=0;
            byte[] buffer=new byte[1024];
            while((b=in.read(buffer))!=-1){
                baos.write(buffer,0,b);
            }
        } finally {
            in.close();
        }
        byte[] resultBytes = baos.toByteArray();

        System.out.println("=====resultBytes:"+resultBytes.length);
        return resultBytes;
    }

    public static byte[] getContent2Bytes(File file)throws IOException{
        FileInputStream in = new FileInputStream(file);

        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        try {
            System.out.println("===file bytes:"+in.available());
            int b=0;
            byte[] buffer=new byte[1024];
            while((b=in.read(buffer))!=-1){
                baos.write(buffer,0,b);
            }
        } finally {
            in.close();
        }
        byte[] resultBytes = baos.toByteArray();

        System.out.println("=====resultBytes:"+resultBytes.length);
        return resultBytes;
    }

    /**
     * 通过inputStream在给定的路径上新建一个文件
     *
     * @param filePath
     * @param is
     * @throws IOException
     */
    public static File createFile(String filePath,InputStream is)throws IOException{
        File file = new File(filePath);
        // Creates or truncates the file at filePath; a missing parent directory makes this throw
        // before anything is copied.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[1024];
            int b;
            while((b = is.read(buffer))!=-1){
                fos.write(buffer,0,b);
            }
            fos.flush();
        } finally {
            // The nested finally closes fos even if closing is throws.
            try {
                is.close();
            } finally {
                fos.close();
            }
        }
        return file;
    }

    /**
     * 通过byte[]在给定的路径上新建一个文件
     *
     * @param filePath
     * @param bytes
     * @throws IOException
     */
    public static File createFile(String filePath,byte[] bytes)throws IOException{
        File file = new File(filePath);
        return createFile(file, bytes);
    }

    /**
     * 通过byte[]在给定的路径上新建一个文件
     *
     * @param file
     * @param bytes
     * @throws IOException
     */
    public static File createFile (File file,byte[] bytes)throws IOException{
        // Overwrites any existing content, and an empty array leaves a zero-length file.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bytes);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    /**
     * 判断  filePath 是否存在;
     *
     * @param filePath  文件的全路径
     */
    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * 删除文件或文件夹(始终删除)。
     *
     * @param file  子文件
     *
     */
    public static void deleteFile(File file) {
        // Deletion runs depth-first, removing children before their directory, because File.delete
        // removes only empty directories.
        if (file.exists()) {// 判断文件是否存在
            if (file.isFile()) {// 判断是否是文件
                file.delete();// 删除文件
            } else if (file.isDirectory()) {// 否则如果它是一个目录
                File[] files = file.listFiles();// 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
                    deleteFile(files[i]);// 把每个文件用这个方法进行迭代
                }
            }
            file.delete();// 删除文件夹
        } else {
            // A missing file is only printed, not reported to the caller.
            System.out.println("所删除的文件不存在！"+'\n');
        }
    }

}
