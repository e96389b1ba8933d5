/*
 * Runs off the UI thread to unpack a course file into a sibling media directory and parse it for
 * the book player. It reads the start of the file as an index, extracts each listed entry from the
 * same open channel, then parses page content and the menu tree from the extracted directory into
 * fields of the activity. When all of this is done it sends message 0 to the activity's handler,
 * which builds the pager on the UI thread. An IOException is only printed, so no message is sent
 * in that case.
 */
package com.Mivozo.activity;

import com.Mivozo.parse.ParseUtils;
import com.Mivozo.utils.FileUtils;
import com.jg.weixue.model.Index;
import com.jg.weixue.model.IndexFile;
import com.jg.weixue.model.MapPass;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Map;

class BookLoadRunnable implements Runnable {
    final BookPlayActivity activity;

    BookLoadRunnable(BookPlayActivity bk) {
        activity = bk;
    }

    public void run() {
        try {
            File f = new File(activity.coursePath);
            // A missing file only posts the toast to the UI thread. The FileInputStream below then
            // throws FileNotFoundException, an IOException, which ends the load.
            if (!f.exists()) {
                activity.runOnUiThread(new FileMissingToastRunnable(this));
            }
            ParseUtils p = new ParseUtils();
            InputStream in = new FileInputStream(f);
            FileChannel channel = ((FileInputStream) in).getChannel();
            // Reads at most 65536 bytes from the start of the file. The index is parsed from the
            // whole buffer, converted with the platform charset, so any unfilled tail of zero
            // bytes is part of the string.
            ByteBuffer byteBuffer = ByteBuffer.allocate(65536);
            channel.read(byteBuffer);

            Index index = p.parseIndex(new String(byteBuffer.array()));
            int fileCount = index.getFiles().size();
            // Drops the last four characters of the course path, e.g. "/sd/book.zip" becomes
            // "/sd/book". Entries are released into that directory and parsed from it.
            activity.mediaPath = activity.coursePath.substring(0, activity.coursePath.length() - 4);

            // Entries are released in the order the index lists them, all from the one open
            // channel, each with its name and length.
            for (int i = 0; i < fileCount; i++) {
                IndexFile file = index.getFiles().get(i);
                // Rejects an entry whose name is null or resolves outside the media directory,
                // such as "../x". The channel and stream are closed before throwing, and the throw
                // ends the whole load without a handler message.
                if (!isInsideDirectory(activity.mediaPath, file.getName())) {
                    channel.close();
                    in.close();
                    throw new IOException("Invalid entry name: " + file.getName());
                }
                FileUtils.releaseFile(activity.mediaPath, file.getName(), file.getLength(), channel);
            }
            byteBuffer.clear();
            channel.close();
            in.close();

            // Parsing starts only after the channel is closed, and it works on the files just
            // extracted into the media directory.
            activity.pageInfos = p.parserContent(activity.mediaPath);
            Map<String, Object> maps = p.parseTreeSource(activity.mediaPath);
            // When the tree source gives no map, the menu sources, page id map and map pass are
            // left as they were.
            if (maps != null) {
                activity.menuSources = (List) maps.get("treeList");
                activity.pageIdMap = (Map) maps.get("treeChildren");
                Map map = (Map) maps.get("sortMap");
                activity.mapPass = new MapPass();
                activity.mapPass.setMap(map);
            }

            activity.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links, so the check compares real locations.
     * Requiring a separator after the base keeps a sibling such as "/sd/book2/x" from passing for
     * the base "/sd/book", and it also rejects a name that resolves to the base itself.
     */
    private static boolean isInsideDirectory(String base, String name) throws IOException {
        if (name == null) {
            return false;
        }
        File baseDir = new File(base).getCanonicalFile();
        File target = new File(baseDir, name).getCanonicalFile();
        return target.getPath().startsWith(baseDir.getPath() + File.separator);
    }
}
