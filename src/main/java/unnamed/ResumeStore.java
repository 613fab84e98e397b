/*
 * Saves player state across stops in two files whose names come from the disc ID: a binary .res
 * file of fixed-width, bit-packed fields and a .prp Properties file of menu and feature context.
 * saveState writes the .res fields in the same order that loadState reads them, so adding or
 * resizing a field means changing both methods together. loadState checks each field against a
 * value range, and the identity fields against the current disc. It copies accepted values into
 * the shared AppContext, DiscSettings and AppSettings registers, then calls loadProperties, which
 * passes the file to restoreState. A failed check or an error goes through closeAndReset, which
 * resets state, deletes both files and clears the loaded flag.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The ResumeStore class is responsible for saving and loading the state of the
 * player when a movie is suspended or stopped.
 */
public class ResumeStore {

    /**
     * Shared singletons that loadState fills and saveState reads; playbackState also holds the
     * savingEnabled switch that setSavingEnabled sets.
     */
    protected static AppContext playbackState = AppContext.getInstance();
    protected static AppSettings registers = AppSettings.getInstance();

    /**
     * True only after a loadState run in which every check passed; closeAndReset and the
     * missing-file return clear it.
     */
    protected static boolean loaded = false;

    /**
     * Null until loadProperties runs. restoreState removes the keys it reads and adds mediaTime,
     * so getProperties returns the unread keys plus that entry.
     */
    protected static Properties properties;

    public static boolean isLoaded() {
        return loaded;
    }

    public static void loadState() {
        FileInputStream fis = null;
        DataInputStream dis = null;
        File resFile = null;
        File prpFile = null;

        try {
            // Set before the checks; each failure path clears it again, so only a full read leaves
            // it true.
            loaded = true;

            // is there a state to resume?
            String resFilePath = ResumeStore.getResFilePath();
            // - if either the .res or .prp is not found, we cannot resume
            resFile = new File(resFilePath);
            prpFile = new File(ResumeStore.getPrpFilePath());
            // Both files must exist and the .res file must be non-empty. This return deletes
            // nothing, unlike the later failure paths.
            if (resFile == null || !resFile.exists() || !prpFile.exists() || resFile.length() <= 0) {
                loaded = false;
                return;
            }

            fis = new FileInputStream(resFile);
            dis = new DataInputStream(fis);

            // saveState writes the disc-version header only for non-UHD discs, so it is read only
            // then; on UHD the stream starts at the flag byte.
            if (!Config.IS_UHD_DISC) {
                // 3 bytes BDID
                int id = dis.readInt();
                // make unsigned
                int bdid = id & 0xFFFFFF;
                // The first int carries the CPS unit count in its top byte and the BD ID in its
                // low 24 bits, as saveState packs them; for example 0x02ABCDEF gives count 2 and
                // ID 0xABCDEF.
                if (isIntOutOfRange(bdid, 0xFFFFFF)) {
                    closeAndReset(fis, dis);
                    return;
                }
                if (DiscSettings.getBdId() != bdid) {
                    closeAndReset(fis, dis);
                    return;
                }

                // 1 byte allowed CPS unit count
                // make unsigned
                byte cpsUnit = (byte) ((id >>> (3 * 8)) & 0xFF);
                // A top byte of 0x80 or more becomes a negative byte and is rejected, as is any
                // count above 4, before the comparison with the disc.
                if (isByteOutOfRange(cpsUnit, (byte) 4)) {
                    closeAndReset(fis, dis);
                    return;
                }
                if (DiscSettings.getCpsUnitCount() != cpsUnit) {
                    closeAndReset(fis, dis);
                    return;
                }

                // 2 bytes number of elementary streams
                // make unsigned
                int esc = dis.readUnsignedShort();
                int numEs = esc & 0xFFFF;
                // Integer.MAX_VALUE >> 15 is 65535, the full unsigned-short range, so the
                // comparison with the disc's stream count decides this field.
                if (isIntOutOfRange(numEs, Integer.MAX_VALUE >> 15)) {
                    closeAndReset(fis, dis);
                    return;
                }
                if (DiscSettings.getStreamCount() != numEs) {
                    closeAndReset(fis, dis);
                    return;
                }
            }

            // 1 byte rental-disc and single-use flags, skipped
            dis.readByte();

            // 16 byte encoded VolID
            byte[] vid = new byte[16];
            // saveState zero-pads shorter volume ID encodings to the 16 bytes read here;
            // matchesVolumeId decides whether the ID belongs to the inserted disc.
            dis.readFully(vid, 0, 16);
            if (!KeyUtils.matchesVolumeId(KeyUtils.bytesToVolumeId(vid))) {
                closeAndReset(fis, dis);
                return;
            }

            // One byte carries two RentalCodes values, rental in bits 0-1 and single in bits 2-3.
            // For example 0x09 gives rental 1 and single 2, and both must equal the current codes.
            if (!Config.IS_UHD_DISC) {
                // 1 byte-section
                byte rs = dis.readByte();
                // rentalStatus
                // make unsigned
                byte rentalStatus = (byte) (rs & 3);
                if (isByteOutOfRange(rentalStatus, (byte) 3)) {
                    closeAndReset(fis, dis);
                    return;
                }
                if ((byte) rentalStatus != RentalInfo.getRental()) {
                    closeAndReset(fis, dis);
                    return;
                }
                // single status in bits 2-3 of the same byte
                rentalStatus = (byte) ((rs >>> 2) & 3);
                if (isByteOutOfRange(rentalStatus, (byte) 3)) {
                    closeAndReset(fis, dis);
                    return;
                }
                if ((byte) rentalStatus != RentalInfo.getSingle()) {
                    closeAndReset(fis, dis);
                    return;
                }
            }

            // playback state data section
            short titleId = dis.readShort();
            // Title IDs 0 to 999 pass; a short with its top bit set reads as negative and is
            // rejected.
            if (isIntOutOfRange(titleId, 999)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setTitleId(titleId);

            // 2 byte media started flag & playlist
            int bs = dis.readUnsignedShort();
            int pid = bs & 0xFFFF;
            // Bit 15 is the media-started flag and bits 0-14 are the playlist, which must be 0 to
            // 1999; for example 0x8005 is playlist 5 with media started.
            if (isShortOutOfRange((short) (pid & 0x7FFF), (short) 1999)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setStateMediaStarted(((pid >>> 15) & 0x01) == 1);
            // A state saved before media started is not resumed, and both files are deleted.
            if (!playbackState.isStateMediaStarted()) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setPlaylist((short) (pid & 0x7FFF));

            // 8 byte mediatime - make >0
            long mediaTime = dis.readLong();
            // With Long.MAX_VALUE as the limit, only a negative media time is rejected.
            if (isLongOutOfRange(mediaTime, Long.MAX_VALUE)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setPlaylistMediaTime(mediaTime);

            // 1 byte stereo, angle capable, angle enabled, angle code
            int angleBits = dis.readByte();
            if (isByteOutOfRange(((byte) (angleBits & 31)), (byte) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            // Bit 7 is stereo, bit 6 angle capable, bit 5 angle enabled and bits 0-4 the angle
            // code, matching the byte that saveState packs.
            playbackState.setStereoCapable(((angleBits >>> 7) & 0x01) == 1);
            playbackState.setAngleCapable(((angleBits >>> 6) & 0x01) == 1);
            playbackState.setAngleEnabled(((angleBits >>> 5) & 0x01) == 1);
            playbackState.setAngleCode((byte) (angleBits & 0x1F));
            // 2 byte audio encoding, audio set, audio flag
            int audioBits = dis.readShort();
            // The short holds the audio encoding in bits 0-4, the audio flag in bit 5 and the
            // audio set in bits 6-10; for example 0x0065 gives set 1, flag 1 and encoding 5.
            if (isByteOutOfRange(((byte) (audioBits & 31)), (byte) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isByteOutOfRange(((byte) ((audioBits >>> 6) & 31)), (byte) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setAudioSet((byte) ((audioBits >>> 6) & 0x1F));
            playbackState.setAudioFlag(((audioBits >>> 5) & 0x01) == 1);
            playbackState.setAudioEncoding((byte) (audioBits & 0x1F));
            // 1 byte subtitle set
            int ss = dis.readByte();
            // The byte is read as signed and masked back to 0-255; only 255 is rejected, so a
            // stored 0xFF ends the load.
            if (isIntOutOfRange((ss & 0xFF), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setSubtitleSet(ss & 0xFF);

            // 1 byte audio stream
            ss = dis.readByte();
            if (isIntOutOfRange((ss & 0xFF), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setAudioStream(ss & 0xFF);

            // 1 byte subtitle flags and code
            int subtitleBits = dis.readByte();
            // The subtitle code in bits 0-3 must be 0 to 8; the flags sit in bits 4-6 as saveState
            // writes them.
            if (isByteOutOfRange(((byte) (subtitleBits & 0x0F)), (byte) 8)) {
                closeAndReset(fis, dis);
                return;
            }
            playbackState.setSubtitleFlag(((subtitleBits >>> 6) & 0x01) == 1);
            playbackState.setForcedSubtitles(((subtitleBits >>> 5) & 0x01) == 1);
            playbackState.setSubtitleAvailable(((subtitleBits >>> 4) & 0x01) == 1);
            playbackState.setSubtitleCode((byte) (subtitleBits & 0x0F));

            // DISC section

            // 1 byte drm info
            int icsScf = dis.readUnsignedByte();
            // Only the ICS flag in bit 4 and the SCF flag in bit 6 are restored. The DRM status in
            // bits 1-2 is checked only on non-UHD discs, where saveState writes it.
            if (!Config.IS_UHD_DISC && isByteOutOfRange(((byte) ((icsScf >>> 1) & 0x03)), (byte) 3)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isIntOutOfRange(((byte) ((icsScf >>> 4) & 0x01)), 1)) {
                closeAndReset(fis, dis);
                return;
            }
            DiscSettings.setIcsEnabled(((byte) (icsScf >>> 4) & 0x01) == 1);
            if (isIntOutOfRange(((byte) ((icsScf >>> 6) & 0x01)), 1)) {
                closeAndReset(fis, dis);
                return;
            }
            DiscSettings.setScfEnabled(((byte) (icsScf >>> 6) & 0x01) == 1);

            // dbox info
            // 6 bits playlist id
            int dboxInfo = dis.readUnsignedByte();
            // The dbox and pip sections that follow are read only to check ranges and to move past
            // their bytes; none of their values is applied.
            if (isByteOutOfRange((byte) (dboxInfo & 0x3F), (byte) 63)) {
                closeAndReset(fis, dis);
                return;
            }
            // 15 bits play item id
            dboxInfo = dis.readShort();
            if (isShortOutOfRange((short) (dboxInfo & 0x7FFF), (short) 1999)) {
                closeAndReset(fis, dis);
                return;
            }
            // 64 bits media time
            long dboxTS = dis.readLong();
            if (isLongOutOfRange(dboxTS, Long.MAX_VALUE)) {
                closeAndReset(fis, dis);
                return;
            }
            // 2 byte dbox angle and audio fields
            dboxInfo = dis.readShort();
            // The angle code is in bits 11-15, the audio set in bits 6-10 and the encoding in bits
            // 0-4, packed as in saveState.
            if (isShortOutOfRange((short) (dboxInfo & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isShortOutOfRange((short) ((dboxInfo >>> 6) & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isShortOutOfRange((short) ((dboxInfo >>> 11) & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte dbox subtitle set
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte dbox audio stream
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte dbox subtitle flags and code
            if (isByteOutOfRange((byte) (dis.readByte() & 0x0F), (byte) 8)) {
                closeAndReset(fis, dis);
                return;
            }
            // pip section
            // 1 byte playlist id
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte window id
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 5 bits palette
            if (isIntOutOfRange(((dis.readUnsignedByte() >>> 3) & 0x1F), 31)) {
                closeAndReset(fis, dis);
                return;
            }
            // 15 bit play item id
            int secondary = dis.readShort();
            if (isIntOutOfRange((short) (secondary & 0x7FFF), 1999)) {
                closeAndReset(fis, dis);
                return;
            }
            // 64 bit media time
            long secMT = dis.readLong();
            if (isLongOutOfRange(secMT, Long.MAX_VALUE)) {
                closeAndReset(fis, dis);
                return;
            }
            // three 5 bit fields
            secondary = dis.readShort();
            if (isShortOutOfRange((short) (secondary & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isShortOutOfRange((short) ((secondary >>> 6) & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            if (isShortOutOfRange((short) ((secondary >>> 11) & 0x1F), (short) 31)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte subtitle set
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte audio stream
            if (isIntOutOfRange(dis.readUnsignedByte(), 254)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte subtitle flags and code
            if (isByteOutOfRange((byte) (dis.readByte() & 0x0F), (byte) 8)) {
                closeAndReset(fis, dis);
                return;
            }
            // 1 byte ignored
            dis.readByte();
            // 16 bit
            if (isIntOutOfRange(dis.readUnsignedShort(), 0xFFFF)) {
                // This pairs with the visibility byte and the 16-bit scale info that saveState
                // writes last in the pip section; the visibility byte is the one read and dropped
                // just above.
                closeAndReset(fis, dis);
                return;
            }
            // GPRs
            // 3 byte -> 17 bit
            byte[] len = new byte[3];
            dis.readFully(len, 0, 3);
            // The 3-byte count keeps 17 bits: the low bit of the first byte plus all of the second
            // and third. saveState writes 00 00 34 in hex, which gives 52 entries.
            int gpCount = ((len[2] & 0xFF) | ((len[1] << 8) & 0xFFFF) | ((len[0] << 16) & 0x1FFFF));
            int gprIdx;
            // Each entry is a 2-byte register index and a 4-byte value; the value goes straight to
            // AppSettings with no range check on the index.
            for (int n1 = 0; n1 < gpCount; n1++) {
                gprIdx = dis.readUnsignedShort();
                int value = dis.readInt();
                registers.setGPR(gprIdx, value);
            }

            // sound prefs
            // 1 byte sound pref
            SoundSettings.setSoundEnabled(dis.readBoolean());

            // graphics state
            playbackState.setGraphicsState(dis.readInt());

            // feature state
            readFeatureState(dis);

            // saveState writes an empty string for a null key, so only a non-empty key is
            // restored.
            String savedStateKey = dis.readUTF();
            if (savedStateKey != null && savedStateKey.length() != 0) {
                PresentationNavigator.setSavedStateKey(savedStateKey);
            }

            // clean up
            if (fis != null) {
                fis.close();
            }
            if (dis != null) {
                dis.close();
            }

            // first time flag
            DiscSettings.setResumeLoaded(true);

            // Properties load only after the .res data has passed every check, so restoreState
            // sees the media time restored above.
            loadProperties();
        } catch (Exception ex) {
            // Any read error, including end of file on a short .res, is handled like a failed
            // check: state is reset and both files are deleted.
            closeAndReset(fis, dis);
            ex.printStackTrace();
        }
    }

    /**
     * Deletes the .res file first, then the .prp file; each delete catches its own errors, so one
     * failure does not stop the other.
     */
    public static void deleteStateFiles() {
        // remove old resume file
        deleteResumeFile();
        deletePropertiesFile();
    }

    /**
     * Replaces any earlier properties object before handing it to restoreState. A missing or
     * unreadable .prp file resets state and deletes both files through closeAndReset.
     */
    protected static void loadProperties() {
        properties = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(ResumeStore.getPrpFilePath());
            properties.load(fis);

            ResumeStore.restoreState(properties);

            fis.close();
        } catch (Exception ex) {
            closeAndReset(fis, null);
            ex.printStackTrace();
        }
    }

    /**
     * Writes the .res file in the order loadState reads it, then writes the .prp properties. Does
     * nothing while saving is disabled or resume is off for the disc. Errors are printed, and both
     * files are removed.
     */
    public static void saveState() {

        if (playbackState.savingEnabled == false) {
            return;
        }

        if (DiscSettings.isResumeEnabled() == false) {
            return;
        }
        // Captured before writing and used for the media time, audio set and subtitle fields, so a
        // null current state throws at its first use and both files are deleted.
        BaseState baseState = StateManager.getInstance().getCurrentState();
        DataOutputStream dos = null;
        try {
            String resFilepath = ResumeStore.getResFilePath();
            // Opening with false truncates any existing .res file before the new fields are
            // written.
            FileOutputStream fstream = new FileOutputStream(resFilepath, false);

            dos = new DataOutputStream(fstream);

            // The header mirrors loadState: the CPS unit count in the top byte over a 24-bit BD
            // ID, then a 16-bit stream count.
            if (!Config.IS_UHD_DISC) {
                // disc version section
                // 24 bit bdid,
                dos.writeInt((DiscSettings.getCpsUnitCount() << 24) | DiscSettings.getBdId());
                // 16 bit es count
                dos.writeShort(DiscSettings.getStreamCount());
            }

            // 1 byte rentalStatus
            dos.writeByte((DiscSettings.isRentalDisc() ? 1 : 0) << 1 | (DiscSettings.isSingleUse() ? 1 : 0));

            // 16 bytes VolumeID
            byte[] vid = KeyUtils.volumeIdToBytes(KeyUtils.getVolumeId());
            // loadState skips the flag byte above, which holds rental disc in bit 1 and single use
            // in bit 0. The volume ID follows and is padded below to the fixed 16 bytes that
            // loadState reads.
            dos.write(vid, 0, vid.length);
            // pad with zeros to 16 bytes
            if (vid.length < 16) {
                byte[] buf = new byte[16 - vid.length];
                dos.write(buf, 0, buf.length);
            }

            // Packs the RentalCodes values with single shifted into bits 2-3 and rental in bits
            // 0-1; for example single 2 and rental 1 give 0x09.
            if (!Config.IS_UHD_DISC) {
                // 1 byte-section
                dos.writeByte(RentalInfo.getSingle() << 2 | RentalInfo.getRental());
            }

            // playback state data section

            // 2 byte title id
            dos.writeShort(PlayerHost.getInstance().getTitleId());
            // media started flag and playlist
            dos.writeShort((baseState.isStateMediaStarted() ? 1 : 0) << 15 | MediaPlayer.getInstance().getPlaylist());
            // The media time comes from the current state, not from AppContext; the short before
            // it puts the media-started flag in bit 15 above the playlist number.
            dos.writeLong(baseState.getPlaylistMediaTime());
            dos.writeByte((byte) (((byte) (playbackState.isStereoCapable() ? 1 : 0)) << 7
                    | ((byte) (playbackState.isAngleCapable() ? 1 : 0)) << 6 | ((byte) (playbackState.isAngleEnabled() ? 1 : 0)) << 5 | playbackState.getAngleCode()));
            // The audio set goes to bits 6-10, the flag to bit 5 and the encoding to bits 0-4. The
            // encoding is ORed in unmasked, so it must stay within 0-31 or it reaches the flag and
            // set bits.
            dos.writeShort((short) (((short) (baseState.getAudioSet() << (6))
                    | (((short) ((playbackState.isAudioFlag() ? 1 : 0)) << 5) | playbackState.getAudioEncoding()))));
            //write baseState as current status
            dos.writeByte(baseState.getSubtitleSet());
            dos.writeByte(playbackState.getAudioStream());
            // The subtitle code is also ORed in unmasked: codes above 8 fail loadState's check,
            // and codes above 15 overlap the flag bits.
            dos.writeByte((byte) (((byte) (baseState.isSubtitleFlagSet() ? 1 : 0)) << 6
                    | ((byte) (playbackState.isForcedSubtitles() ? 1 : 0)) << 5 | ((byte) (playbackState.isSubtitleAvailable() ? 1 : 0)) << 4 | playbackState.getSubtitleCode()));

            // ICS and SCF related flags
            if (Config.IS_UHD_DISC) {
                // UHD discs leave the DRM status out of bits 1-2; otherwise the layout matches the
                // else branch, and loadState reads back only bits 4 and 6.
                dos.writeByte((byte) (((byte) (DiscSettings.isDrmActive() ? 1 : 0)) << 7
                        | ((byte) (DiscSettings.isScfEnabled() ? 1 : 0)) << 6 | ((byte) (DiscSettings.isResumeEnabled() ? 1 : 0)) << 5
                        | ((byte) (DiscSettings.isIcsEnabled() ? 1 : 0)) << 4 | ((byte) (DiscSettings.isDrmVerified() ? 1 : 0)) << 3 | ((byte) (DiscSettings.isDrmLocked() ? 1 : 0))));
            } else {
                dos.writeByte((byte) (((byte) (DiscSettings.isDrmActive() ? 1 : 0)) << 7
                        | ((byte) (DiscSettings.isScfEnabled() ? 1 : 0)) << 6 | ((byte) (DiscSettings.isResumeEnabled() ? 1 : 0)) << 5
                        | ((byte) (DiscSettings.isIcsEnabled() ? 1 : 0)) << 4 | ((byte) (DiscSettings.isDrmVerified() ? 1 : 0)) << 3
                        | ((byte) DiscSettings.getDrmStatus() << 1) | ((byte) (DiscSettings.isDrmLocked() ? 1 : 0))));
            }
            // dbox section
            dos.writeByte((byte) DiscSettings.getDboxPlaylistId());

            dos.writeShort((int) DiscSettings.getDboxPlayItemId());
            // While the pip main feature is current, its live media time goes into the dbox slot
            // in place of the saved dbox time.
            if (baseState instanceof PipMainFeature) {
                dos.writeLong(baseState.getPlaylistMediaTime());
            } else {
                dos.writeLong(DiscSettings.getDboxMediaTime());
            }

            dos.writeShort((short) ((((short) (DiscSettings.getDboxAngleCode() << (11))) | ((short) (DiscSettings
                    .getDboxAudioSet() << (6)))) | ((short) ((DiscSettings.isDboxAudioFlag() ? 1 : 0) << 5))
                    | ((short) DiscSettings.getDboxAudioEncoding())));

            dos.writeByte(DiscSettings.getDboxSubtitleSet());
            dos.writeByte((byte) DiscSettings.getDboxAudioStream());
            dos.writeByte((byte) (((byte) (DiscSettings.isDboxActive() ? 1 : 0)) << 7
                    | ((byte) (DiscSettings.isDboxSubtitleFlag() ? 1 : 0)) << 6 | ((byte) (DiscSettings.isDboxForcedSubtitles() ? 1 : 0)) << 5
                    | ((byte) (DiscSettings.isDboxSubtitleAvailable() ? 1 : 0)) << 4 | (DiscSettings.getDboxSubtitleCode())));
            // pip section
            dos.writeByte(DiscSettings.getPipPlaylistId());
            dos.writeByte(DiscSettings.getPipWindowId());
            // The palette goes to bits 3-7, scaled to bit 2 and fullscreen to bit 1; bit 0 is
            // always zero.
            dos.writeByte((byte) (DiscSettings.getPipPalette() << 3 | (byte) (DiscSettings.isPipScaled() ? 1 : 0) << 2
                    | (byte) (DiscSettings.isPipFullScreen() ? 1 : 0) << 1 | 0));
            dos.writeShort((int) DiscSettings.getPipPlayItemId());
            dos.writeLong(DiscSettings.getPipMediaTime());
            dos.writeShort((short) ((((short) (DiscSettings.getPipAngleCode() << (11))) | ((short) (DiscSettings
                    .getPipAudioSet() << (6)))) | ((short) ((DiscSettings.isPipAudioFlag() ? 1 : 0) << 5))
                    | ((short) DiscSettings.getPipAudioEncoding())));
            dos.writeByte(DiscSettings.getPipSubtitleSet());
            dos.writeByte((byte) DiscSettings.getPipAudioStream());

            dos.writeByte((byte) (((byte) (DiscSettings.isPipActive() ? 1 : 0)) << 7
                    | ((byte) (DiscSettings.isPipSubtitleFlag() ? 1 : 0)) << 6 | ((byte) (DiscSettings.isPipForcedSubtitles() ? 1 : 0)) << 5
                    | ((byte) (DiscSettings.isPipSubtitleAvailable() ? 1 : 0)) << 4 | (DiscSettings.getPipSubtitleCode())));

            dos.writeByte((byte) ((DiscSettings.isPipVisible() ? 1 : 0)));
            dos.writeShort(DiscSettings.getPipScaleInfo());
            // save GPRs
            byte[] len = new byte[3];
            len[0] = 0;
            len[1] = 0;
            // A fixed count of 52 in the 3-byte field, matching the registers 500 to 551 that the
            // loop writes and that resetState clears.
            len[2] = 52;
            dos.write(len, 0, 3);
            int gprIdx = 0;
            for (int n = 0; n < 52; n++) {
                gprIdx = n + 500;
                dos.writeShort(gprIdx);
                dos.writeInt((int) registers.getGPR(gprIdx));
            }
            BaseState state = StateManager.getInstance().getCurrentState();
            // sound preferences
            boolean soundPref = SoundSettings.isSoundEnabled();
            int graphicsState = 0;
            // Only for a VAM state of type 2 are the graphics state and the slideshow's original
            // sound setting stored; otherwise the graphics state is 0 and the live sound setting
            // is used.
            if ((state != null) && "VAM".equals((state.getStateName()))
                    && state.getType() == 2) {
                graphicsState = AppSettings.getInstance().getGraphicsState(true);
                soundPref = ChapterSlideshow.soundsOriginallyEnabled;
            }
            dos.writeBoolean(soundPref);

            // graphics state
            dos.writeInt(graphicsState);

            // feature state
            writeFeatureState(dos);
            String savedStateKey = PresentationNavigator.getSavedStateKey();
            // writeUTF cannot take null, so a missing key is written as an empty string, which
            // loadState skips.
            if (savedStateKey != null) {
                dos.writeUTF(savedStateKey);
            } else {
                dos.writeUTF("");
            }
            // clean up
            if (dos != null) {
                dos.close();
            }
            if (fstream != null) {
                fstream.close();
            }

            // remove state overrides
            BaseState cur = StateManager.getInstance().getCurrentState();
            // VAM overrides are removed only after the .res file has been fully written and
            // closed.
            if ((cur != null) && "VAM".equals(cur.getStateName())) {
                cur.removeStateOverrides();
            }

            // The .prp file is written only after the .res file has closed; StateManager adds its
            // own entries before the save.
            Properties properties = new Properties();
            storeState(properties);
            StateManager.getInstance().storeProperties(properties);
            FileOutputStream out = new FileOutputStream(getPrpFilePath());

            properties.save(out, "streams");
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // a part-written .res is not left for the next start
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (IOException ex) {
            }
            deleteStateFiles();
        }
    }

    /**
     * Must stay symmetric with readFeatureState: one boolean, written between the graphics state
     * and the saved-state key.
     */
    protected static void writeFeatureState(DataOutputStream output) throws IOException {
        output.writeBoolean(PipMainFeature.isPlayedOnce());
    }

    protected static void readFeatureState(DataInputStream input) throws IOException {
        PipMainFeature.setPlayedOnce(input.readBoolean());
    }

    protected static void storeState(Properties properties) {
        String stateName = StateManager.getInstance().getCurrentState().getStateName();

        properties.put("stateName", stateName);

        // A main feature state, or any state other than VAM, MAIN_MENU and PIP whose previous
        // state was the main feature, clears the presentation context before saving, so the menu
        // lists below may be empty.
        if ("MAIN_FEATURE".equals(stateName)) {
            PresentationNavigator.resetPresentationState();
        } else if (!(("MAIN_FEATURE".equals(stateName)) || ("VAM".equals(stateName)) || ("MAIN_MENU".equals(stateName)) || ("PIP".equals(stateName)))) {
            Object previousState = StateManager.getInstance().getValue("previousState");
            if (previousState != null && ((String) previousState).equals("MAIN_FEATURE")) {
                PresentationNavigator.resetPresentationState();
            }
        }

        // Each list entry i is stored as savedMenusList_i, and its map value under savedMenusMap_
        // plus the entry. Properties is a Hashtable, so a null entry, map value, menu ID or target
        // ID makes put throw NullPointerException, which saveState's handler answers by deleting
        // both files.
        if (!"".equals(PresentationNavigator.fromPresentationId)) {
            // we have a menu context to restore
            // save all data in the lists
            for (int i = 0; i < PresentationNavigator.presentationOrder.size(); i++) {
                // save all titles as strings
                properties.put("savedMenusList_" + i, PresentationNavigator.presentationOrder.get(i));
                // save the map entries connected with the titles in the lists as string
                properties.put("savedMenusMap_" + PresentationNavigator.presentationOrder.get(i),
                        PresentationNavigator.presentationMap.get(PresentationNavigator.presentationOrder.get(i)));
            }
            // save the ID of the last opened presentationID
            properties.put("lastMenuOpenedID", PresentationNavigator.fromPresentationId);
            // save the id of the last VAM button
            properties.put("lastVAMButtonID", PresentationNavigator.targetPresentationId);

            properties.put("forcedTrailerNumber", Integer.toString(DiscSettings.getForcedTrailerNumber()));
        } else if ("FORCED_TRAILER".equals(stateName)) {
            properties.put("forcedTrailerNumber", Integer.toString(DiscSettings.getForcedTrailerNumber()));
        }

        // Stored as the text true or false; restoreState parses it with new Boolean, which gives
        // false when the key is missing.
        properties.put("firstTimeResumeBetweenFeature", new StringBuffer().append(PresentationNavigator.firstTimeResumeBetweenFeature).toString());
        properties.put("currentFeature", PresentationNavigator.getMainFeatureName());
    }

    /**
     * Needs the stateName key that storeState writes; otherwise the else branch resets state and
     * deletes both files. Each key is removed as it is read.
     */
    protected static void restoreState(Properties properties) {
        if (properties.containsKey("stateName")) {
            //restore back to last saved state
            String stateName = (String) properties.remove("stateName");

            playbackState.setStateName(stateName);
            String previousMenuId = (String) properties.remove("lastMenuOpenedID");
            if (previousMenuId != null) {
                PresentationNavigator.fromPresentationId = previousMenuId;
                //should be ok to be null
                PresentationNavigator.targetPresentationId = (String) properties.remove("lastVAMButtonID");

                // Rebuilds the list and the map pair by pair from index 0, and the first missing
                // list or map entry ends the loop. For example, with entries 0 and 1 stored, index
                // 2 is missing and two items are restored. For a main feature state, the end of
                // the loop also clears the rebuilt context.
                int i = 0;
                while (true) {
                    Object savedMenuListEntry = properties.remove("savedMenusList_" + i);
                    if (savedMenuListEntry != null) {
                        PresentationNavigator.presentationOrder.add(savedMenuListEntry);
                    } else {
                        if ("MAIN_FEATURE".equals(stateName)) {
                            PresentationNavigator.resetPresentationState();
                        }
                        break;
                    }
                    //get the map entry for the list
                    Object savedMenuMapEntry = properties.remove("savedMenusMap_" + savedMenuListEntry);
                    if (savedMenuMapEntry != null) {
                        PresentationNavigator.presentationMap.put(savedMenuListEntry, savedMenuMapEntry);
                        i++;
                    } else {
                        if ("MAIN_FEATURE".equals(stateName)) {

                            PresentationNavigator.resetPresentationState();
                        }
                        break;
                    }
                }
            }
            if ("FORCED_TRAILER".equals(stateName) && properties.containsKey("forcedTrailerNumber")) {
                try {
                    // A non-numeric trailer number resets state and deletes both files, but
                    // restoreState still goes on with the remaining keys.
                    DiscSettings.setForcedTrailerNumber(Integer.parseInt((String) properties.remove("forcedTrailerNumber")));
                } catch (NumberFormatException ex) {
                    closeAndReset(null, null);
                }

            }

            // Exposes the media time restored from the .res file to later readers of
            // getProperties.
            properties.put("mediaTime", Long.toString(playbackState.getPlaylistMediaTime()));

            PresentationNavigator.firstTimeResumeBetweenFeature = new Boolean((String) properties.remove("firstTimeResumeBetweenFeature"));
            String savedFeatureName = (String) properties.remove("currentFeature");
            if (savedFeatureName != null) {
                Config.FEATURE_NAME_DEFAULT = savedFeatureName;

                // select the chapters of the saved feature
                if (Config.HAS_2_FEATURES) {
                    // With two features, the extended name selects the feature 1 alternate
                    // chapters, and any other saved name selects feature 2.
                    if (savedFeatureName.equals(Config.FEATURE_NAME_EXTENDED)) {
                        ChapterTimeline.useFeature1AltChapters();
                    } else {
                        ChapterTimeline.useFeature2AltChapters();
                    }
                }
            }
        } else {
            // unexpected restore properties: clear gprs and resume files
            closeAndReset(null, null);
        }
    }

    // store the adjusted media time of the current state
    public static void updateMediaTime() {
        long mediaTime = AppContext.getInstance().getPlaylistMediaTime();
        String stateName = AppContext.getInstance().getStateName();

        // MT adjustment for resume: stay at least 4 seconds before the end
        BaseState baseState = StateManager.getInstance().getState(stateName);
        long remaining = baseState.getLength() - mediaTime;
        // For example, a length of 10000000000 and a time of 8000000000 leave 2000000000, so the
        // time moves back to 6000000000; a title shorter than the margin resumes at 0.
        if (remaining < 4000000000L) {
            mediaTime = Math.max(0L, baseState.getLength() - 4000000000L);
        }

        // align resume points
        if ("MAIN_FEATURE".equals(stateName) || "PIP".equals(stateName)) {
            // The main feature and pip share the feature resume time, and VAM keeps its own; the
            // logo and warning states always resume from 0.
            DiscSettings.setFeatureMediaTime(mediaTime);
        } else if ("VAM".equals(baseState.getStateName())) {
            DiscSettings.setVamMediaTime(mediaTime);
        } else if ("DTS_LOGO".equals(baseState.getStateName())) {
            mediaTime = 0;
        } else if ("ATMOS_LOGO".equals(baseState.getStateName())) {
            mediaTime = 0;
        } else if ("INTERPOL_WARNING".equals(baseState.getStateName())) {
            mediaTime = 0;
        }

        // StateManager stores the value under mediaTime; for the logo and warning states it is 0
        // and nothing is written to DiscSettings.
        StateManager.getInstance().setValue("mediaTime", new Long(mediaTime));
    }

    /**
     * All four range helpers accept 0 to maxLimit inclusive and reject negatives, so a signed read
     * with its top bit set fails.
     */
    protected static boolean isByteOutOfRange(byte param, byte maxLimit) {
        if (param >= 0 && param <= maxLimit) {
            return false;
        }
        return true;
    }

    protected static boolean isShortOutOfRange(short param, short maxLimit) {
        if (param >= 0 && param <= maxLimit) {
            return false;
        }
        return true;
    }

    protected static boolean isIntOutOfRange(int param, int maxLimit) {
        if (param >= 0 && param <= maxLimit) {
            return false;
        }
        return true;
    }

    protected static boolean isLongOutOfRange(long param, long maxLimit) {
        if (param >= 0 && param <= maxLimit) {
            return false;
        }
        return true;
    }

    /**
     * Close streams, delete resume files and reset the state.
     */
    protected static void closeAndReset(FileInputStream fis, DataInputStream dis) {
        try {

            // resetState runs before the streams close. If a close throws, the files are not
            // deleted, but loaded is still cleared after the try.
            resetState();
            if (fis != null) {
                fis.close();
            }
            if (dis != null) {
                dis.close();
            }

            deleteStateFiles();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loaded = false;
    }

    protected static void deletePropertiesFile() {
        try {
            File prpFile = new File(ResumeStore.getPrpFilePath());
            if (prpFile.exists()) {
                prpFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static void deleteResumeFile() {
        try {
            File resFile = new File(ResumeStore.getResFilePath());
            if (resFile.exists()) {
                resFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears general registers 500 to 551, the same 52 that saveState stores, then resets playback
     * context, the default feature name and the presentation context.
     */
    protected static void resetState() {
        for (int n = 500; n <= 551; n += 1) {
            AppSettings.getInstance().setGPR(n, 0L);
        }
        // request a clean start
        playbackState.reset();
        PresentationNavigator.firstTimeResumeBetweenFeature = true;
        // reset to default title
        Config.FEATURE_NAME_DEFAULT = Config.FEATURE_1;
        updateDiscId();
        PresentationNavigator.resetPresentationState();
    }

    public static void updateDiscId() {
        // Returns early while the stored hash matches the current disc ID, so the register
        // snapshot below is taken only when the disc changes.
        if (KeyUtils.hashDiscId(Region.DISC_ID).equals(DiscSettings.getDiscIdHash())) {
            return;
        }
        // save registers for this disc

        AppSettings registers = AppSettings.getInstance();
        DiscSettings.setDiscId(Region.DISC_ID);
        DiscSettings.setSavedAudioRegister((byte) registers.getAudioRegister());
        DiscSettings.setSavedSubtitleRegister(registers.getSubtitleRegister(true));
        DiscSettings.setSavedAngleRegister(registers.getAngleRegister());
        DiscSettings.setSavedTitleRegister(registers.getTitleRegister());
        DiscSettings.setSavedChapterRegister(registers.getChapterRegister());
        DiscSettings.setRestoreMode(false);
        DiscSettings.setForcedTrailerNumber(0);
    }

    public static Properties getProperties() {
        return properties;
    }

    protected static String getResFilePath() throws InvalidFileNameException, StorageException {
        // Both paths share one stem built by crc32Hex from Region.DISC_ID, so the .res and .prp
        // files of one disc are found, written and deleted as a pair.
        return ni.getInstance().resolvePath((PresentationNavigator.crc32Hex(Region.DISC_ID)) + ".res", true);
    }

    protected static String getPrpFilePath() throws InvalidFileNameException, StorageException {
        return ni.getInstance().resolvePath((PresentationNavigator.crc32Hex(Region.DISC_ID)) + ".prp", true);
    }

    /**
     * Unlike closeAndReset, leaves the resume files on storage; it also resets all managed states
     * and keys.
     */
    public static void restartState() {
        // restore from default to restore to disc
        ResumeStore.resetState();
        StateManager.getInstance().resetStates();
        KeyUtils.resetKeys();
    }

    /**
     * While disabled, saveState returns without touching either file.
     */
    public static void setSavingEnabled(boolean enabled) {
        playbackState.savingEnabled = enabled;
    }
}
