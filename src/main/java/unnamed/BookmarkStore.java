package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * BookmarkStore is the class responsible for storing and retrieving the state of all marks
 * presently set. To use this class require it via the getInstance method.
 */
public class BookmarkStore {

    /** The singular instance of BookmarkStore within a session. */
    private static BookmarkStore instance = null;

    /**
     * Retrieves the singular instance of BookmarkStore.
     * 
     * @return BookmarkStore the singular instance of bookmark store
     */
    protected static BookmarkStore getInstance() {
        // Lazily created and shared for the session.
        if (instance == null) {
            instance = new BookmarkStore();
        }

        return instance;
    }

    /**
     * Deserializes persisted mark data into an object be be read by the BookmarkManager.
     * 
     * @return HashMap representation of all stored marks
     * @throws InvalidFileNameException
     *             If the file name that this bookmark store is attempting to write to is invalid.
     * @throws StorageException 
     *          If unable to retrieve the file name to be used.
     */
    @SuppressWarnings("unchecked")
    protected HashMap loadBookmarks() throws InvalidFileNameException, StorageException {
        // One file per disc: crc32Hex of DISC_ID plus ".bkm".
        final String filePath = getFilePath();
        final HashMap bookmarks = new HashMap();

        File marksFile = new File(filePath);
        // A missing or zero-length file yields an empty map. An empty save produces such a file.
        if (marksFile != null && marksFile.exists() && marksFile.length() > 0) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(marksFile);
                DataInputStream dis = new DataInputStream(fis);

                // File layout: one unsigned count byte, then per playlist a header byte, a
                // mark-count byte and that many 8-byte longs. Two marks take 2 + 16 = 18 bytes.
                int playlistCount = dis.readUnsignedByte();

                if (BookmarkValidator.isValidCount(playlistCount)) {
                    for (int i = 0; i < playlistCount; i++) {
                        // Header byte: the low 6 bits are the playlist id (0..63) and the top 2
                        // bits are flags. For example, 0x45 gives id 5 and flags 1.
                        int rawPlaylistHeader = dis.readUnsignedByte();

                        /* Low 6 bits: the playlist id */
                        byte playlistId = (byte) (rawPlaylistHeader & 0x3F);

                        /* Top 2 bits: the header flags */
                        byte playlistHeaderFlags = (byte) (rawPlaylistHeader >>> 6);

                        if (!BookmarkValidator.isValidFlag(playlistHeaderFlags)) {
                            // Any bad flag, count or timestamp deletes the whole file and returns
                            // empty. No partial result is kept.
                            return clearCorruptFile(dis, fis);
                        }

                        // An unsigned byte, so at most 255 marks per playlist.
                        int itemCount = dis.readUnsignedByte();

                        /* Store mark data for current playlist */
                        ArrayList markList = new ArrayList();

                        for (int j = 0; j < itemCount; j++) {
                            /* Read current mark */
                            long markTime = dis.readLong();

                            if (!BookmarkValidator.isValidTimestamp(markTime)) {
                                return clearCorruptFile(dis, fis);
                            }

                            /* Store current mark timestamp */
                            markList.add(new Long(markTime));
                        }

                        /* Place current timestamp list into bookmark list */
                        bookmarks.put(new Byte(playlistId), markList);
                    }

                    if (dis != null) {
                        dis.close();
                    }

                    if (fis != null) {
                        fis.close();
                    }
                } else {
                    return clearCorruptFile(dis, fis);
                }
            } catch (FileNotFoundException e) {
                // Read errors, including a file that ends early, return an empty map but leave the
                // file in place; an open file is closed first.
                e.printStackTrace();
                return new HashMap();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fis.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                return new HashMap();
            }
        }

        return bookmarks;
    }

    /**
     * Closes both streams before deleting, then always returns a fresh empty map even if deletion
     * fails.
     */
    private HashMap clearCorruptFile(DataInputStream dis, FileInputStream fis) {
        try {
            dis.close();
            fis.close();

            File f = new File(getFilePath());
            if (f.exists()) {
                f.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HashMap();
    }

    /**
     * Persists bookmark data to storage for later retrieval.
     * 
     * @param bookmarksToSave
     *            the bookmarks as a HashMap from Byte playlist ids to lists of Long times, to
     *            save to storage.
     * @throws InvalidFileNameException
     *             If the file name that this bookmark store is attempting to write to is invalid.
     * @throws StorageException 
     *          If unable to retrieve the file name to be used.
     */
    protected void saveBookmarks(HashMap bookmarksToSave) throws InvalidFileNameException, StorageException {
        final String filePath = getFilePath();

        try {
            // append is false, so every save replaces the whole file.
            FileOutputStream fos = new FileOutputStream(filePath, false);
            DataOutputStream dos = new DataOutputStream(fos);

            // Truncated to one byte by writeByte, so more than 255 lists would corrupt the count.
            int listCount = bookmarksToSave.size();

            /* Don't bother writing anything if there are no bookmarks */
            if (listCount > 0) {
                Set bookmarksAsSet = bookmarksToSave.keySet();
                Iterator markIterator = bookmarksAsSet.iterator();

                // Always 0, so every saved header carries flags 0. Ids above 63 would spill into
                // the flag bits.
                byte headerByte = 0;

                try {
                    // First write header
                    dos.writeByte(listCount);

                    // Begin writing each playlist's mark data
                    while (markIterator.hasNext()) {
                        // Keys must be Byte and values ArrayLists of Long, or these casts throw
                        // ClassCastException.
                        Byte currentPlaylistId = (Byte) markIterator.next();
                        ArrayList markList = (ArrayList) bookmarksToSave.get(currentPlaylistId);

                        // Write current playlist's header value
                        dos.writeByte((byte) (headerByte | currentPlaylistId.byteValue()));

                        // Write the number of marks for this current playlist
                        int markCount = markList.size();
                        // writeByte keeps only the low 8 bits, so 256 marks would be written as 0.
                        dos.writeByte(markCount);

                        // Write each mark in the list
                        Iterator timeStamps = markList.iterator();
                        while (timeStamps.hasNext()) {
                            Long timeStamp = (Long) timeStamps.next();
                            dos.writeLong(timeStamp.longValue());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (dos != null) {
                dos.close();
            }

            if (fos != null) {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrieves the absolute path to this disc's bookmark file.
     * 
     * @return the absolute path to this discs bookmark file
     * @throws InvalidFileNameException 
     *          If the file name that this bookmark store is attempting to write to is invalid.
     * @throws StorageException 
     *          If unable to retrieve the file name to be used.
     */
    private String getFilePath() throws InvalidFileNameException, StorageException {
        // The second argument is passed as true.
        return ni.getInstance().resolvePath(
                PresentationNavigator.crc32Hex(Region.DISC_ID) + ".bkm", true);
    }
}
