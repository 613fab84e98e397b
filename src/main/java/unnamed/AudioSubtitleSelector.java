/*
 * Turns menu stream names into entries of the shared lastState map, and later picks the disc
 * stream that best fits those entries. A stream name is a language token followed by
 * underscore-separated type, setting, codec, region or commentary tokens. The apply methods parse
 * such a name and write keys such as audioSetting, subType, SREG and a per-type language key;
 * applySubtitleForAudio then realigns subtitles and reloads or enters MAIN_FEATURE. Before a
 * commentary (ACOM) track is taken, backupAudioSettings copies the prior values to *_back state
 * variables, which restoreBackupState reads back and clearBackupKeys removes from lastState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Keeps no fields of its own; every method works only through the lastState map passed in and the
 * StateManager singleton.
 */
public class AudioSubtitleSelector extends BaseStreamSelector {

    /**
     * Records a subtitle choice from the menu: the name none switches subtitles off, and any other
     * name is parsed into language, type, setting and region, which are written to lastState with
     * subtitles on.
     */
    public void applySubtitleSelection(HashMap lastState, String streamName) {

        lastState.put("subsSet", "YES");
        lastState.put("lastStream", "subtitle");

        // Unless keepPreComOnchange is YES, a manual subtitle pick drops the commentary backup
        // from lastState, so restoreSubtitleBackup later finds no subType_back and leaves this
        // choice alone.
        if (!"YES".equals(lastState.get("keepPreComOnchange")))
            clearBackupKeys(lastState);

        // Switching off sets subFlag false and type SDLG, then seeds SCOM, SDLG and STRI with the
        // current audio language if the main feature has a TXT dialogue subtitle in it and the
        // saved region, otherwise with eng; SREG keeps its old value either way.
        if (streamName.equals("none")) {
            String previousLanguageRegion = (String) lastState.get("SREG");
            BaseState mainFeatureState = StateManager.getInstance().getState("MAIN_FEATURE");
            String language = BaseState.getCurrentAudioStream(mainFeatureState).language;
            lastState.put("subFlag", "false");
            lastState.put("subType", "SDLG");
            if (mainFeatureState.hasSubtitleStreamAndSubType("SDLG", "TXT", language,
                    previousLanguageRegion, true)) {
                lastState.put("SCOM", language);
                lastState.put("SDLG", language);
                lastState.put("STRI", language);
                lastState.put("SREG", previousLanguageRegion);
                lastState.put("subSetting", "TXT");
            } else {
                lastState.put("SCOM", "eng");
                lastState.put("SDLG", "eng");
                lastState.put("STRI", "eng");
                lastState.put("SREG", previousLanguageRegion);
            }
            return;
        }

        // The first token is always the language and is lower-cased; an empty name makes nextToken
        // throw NoSuchElementException. Example: fra_SCOM_SDH, if the classifier accepts SCOM as a
        // type and SDH as a setting, gives language fra, type SCOM, setting SDH and the region
        // from getLanguageRegionCode.
        StringTokenizer st = new StringTokenizer(streamName, "_", false);
        String subtitleStreamType = "SDLG";
        String subtitleStreamSetting = "NOR";
        String value = "";
        String language = st.nextToken().toLowerCase();
        String regionCode = getLanguageRegionCode(language);
        // Each later token is tested as a stream type, then a subtitle setting, then a region; the
        // first test that matches wins, unknown tokens are ignored, and a second token of the same
        // kind overwrites the first.
        while (st.hasMoreTokens()) {
            value = st.nextToken();
            if (StreamClassifier.getInstance().isStreamType(value)) {
                subtitleStreamType = value;
                continue;
            }

            if (StreamClassifier.getInstance().isSubtitleSetting(value)) {
                subtitleStreamSetting = value;
                continue;
            }

            if (StreamClassifier.getInstance().isRegion(value)) {
                regionCode = value;
            }
        }

        // The language is stored under the key named by the type, e.g. type SDLG with language fra
        // puts SDLG to fra.
        lastState.put("subFlag", "true");
        lastState.put("subSetting", subtitleStreamSetting);
        lastState.put("subType", subtitleStreamType);
        lastState.put("SREG", regionCode);
        lastState.put(subtitleStreamType, language);
        // A dialogue pick mirrors its language into SCOM as well; any other type leaves SCOM
        // untouched.
        if (subtitleStreamType.equals("SDLG"))
            lastState.put("SCOM", language);
    }

    /**
     * Maps a language code to a region code that depends on the player region; any other language
     * or region falls back to DM, which the matching methods below accept as fitting any region.
     * Comparisons ignore case, and a null lang also reaches DM. Example: eng gives US in REGION_A
     * and UK in REGION_B or REGION_C.
     */
    public String getLanguageRegionCode(String lang) {
        // The else belongs to the inner region test, so SM or TM is returned only for zho,
        // whatever the player region.
        if ("zho".equalsIgnoreCase(lang))
            if (AppSettings.getInstance().getRegion() == Region.REGION_C)
                return "SM";
            else
                return "TM";
        if (AppSettings.getInstance().getRegion() == Region.REGION_A) {
            if ("eng".equalsIgnoreCase(lang))
                return "US";
            if ("por".equalsIgnoreCase(lang))
                return "BP";
            if ("spa".equalsIgnoreCase(lang))
                return "LS";
            if ("fra".equalsIgnoreCase(lang))
                return "CF";
        } else if (AppSettings.getInstance().getRegion() == Region.REGION_B || AppSettings.getInstance().getRegion() == Region.REGION_C) {
            if ("eng".equalsIgnoreCase(lang))
                return "UK";
            if ("por".equalsIgnoreCase(lang))
                return "PP";
            if ("spa".equalsIgnoreCase(lang))
                return "CS";
            if ("fra".equalsIgnoreCase(lang))
                return "PF";
        }
        return "DM";
    }

    // Remove backup keys from lastState
    public void clearBackupKeys(HashMap lastState) {
        // Language backup keys are named after the backed-up type plus _back, so the type has to
        // be read out before its key can be built. If no type was stored, String.valueOf gives
        // null_back, and removing an absent key has no effect.
        String backupType = (String) lastState.remove("audioSetting_back");
        lastState.remove((new StringBuffer(String.valueOf(backupType))).append("_back").toString());
        lastState.remove("audioCodec_back");
        lastState.remove("AREG_back");
        backupType = (String) lastState.remove("subType_back");
        lastState.remove((new StringBuffer(String.valueOf(backupType))).append("_back").toString());
        lastState.remove("SREG_back");
        lastState.remove("subSetting_back");
        lastState.remove("subFlag_back");
    }

    /**
     * Records an audio choice, defaulting to type ADLG and codec AC3 when no token says otherwise.
     * It backs up the prior settings when entering commentary, writes the language into ACOM and
     * ADLG alike, and pushes region and codec to StateManager. Subtitles are then realigned
     * through applySubtitleForAudio.
     */
    public void applyAudioSelection(HashMap lastState, String streamName) {

        // The prior audio setting and the subtitle flag are read before lastState is written, and
        // the branch below compares the new type with that earlier setting.
        String previousAudioSetting = (String) StateManager.getInstance().getStateVariable("audioSetting");
        BaseState mainFeatureState = StateManager.getInstance().getState("MAIN_FEATURE");
        boolean subtitleFlag = StateManager.getInstance().getSubtitleFlag();
        lastState.put("audioSet", "YES");
        lastState.put("lastStream", "audio");

        StringTokenizer audioStreamToken = new StringTokenizer(streamName, "_", false);
        String audioType = "ADLG";
        String audioCodecType = "AC3";
        String language = audioStreamToken.nextToken().toLowerCase();
        String commentaryType = null;
        String regionCode = getLanguageRegionCode(language);
        while (audioStreamToken.hasMoreTokens()) {
            String value = audioStreamToken.nextToken();

            if (StreamClassifier.getInstance().isStreamType(value)) {
                audioType = value;
                continue;
            }

            if (StreamClassifier.getInstance().isAudioCodec(value)) {
                audioCodecType = value;
                continue;
            }

            if (StreamClassifier.getInstance().isRegion(value)) {
                regionCode = value;
                continue;
            }

            if (StreamClassifier.getInstance().isCommentaryType(value))
                commentaryType = value;
        }

        // Backup runs before any new value is written; backupAudioSettings does nothing once the
        // setting is already ACOM, so consecutive commentary picks keep the first backup.
        if (audioType.equals("ACOM"))
            backupAudioSettings();

        lastState.put("audioSetting", audioType);
        lastState.put("COM_TYPE", commentaryType);
        // ACOM and ADLG, with their _AREG regions, both get the new language whatever the type;
        // the type key itself is also written, e.g. ADES with spa puts ADES to spa.
        lastState.put(audioType, language);
        lastState.put("ACOM", language);
        lastState.put("ACOM_AREG", regionCode);
        lastState.put("ADLG", language);
        lastState.put("ADLG_AREG", regionCode);
        StateManager.getInstance().setAudioRegion(regionCode);
        StateManager.getInstance().setAudioCodec(audioCodecType);
        // Entering commentary or a plain dialogue change realigns subtitles only when they are
        // off. Leaving commentary also realigns when the subtitle type is SCOM, even with
        // subtitles on. A plain change first clears audio-only mode on the main feature.
        if (audioType.equals("ACOM")) {
            if (!subtitleFlag)
                applySubtitleForAudio(lastState, audioType, language, regionCode);

        } else if ("ACOM".equals(previousAudioSetting)) {
            if ("SCOM".equals(lastState.get("subType"))) {
                applySubtitleForAudio(lastState, audioType, language, regionCode);
            } else if (!subtitleFlag) {
                applySubtitleForAudio(lastState, audioType, language, regionCode);
            }
        } else {
            mainFeatureState.setAudioOnly(lastState, false);
            if (!subtitleFlag)
                applySubtitleForAudio(lastState, audioType, language, regionCode);
        }

        // Any non-commentary pick drops the commentary backup, while a commentary pick keeps it
        // for a later restore.
        if (!audioType.equals("ACOM"))
            clearBackupKeys(lastState);
    }

    /**
     * Chooses subtitle values to match a new audio choice, then reloads MAIN_FEATURE if it is
     * current or moves to it. With lastStream audio, the previous audio setting decides how
     * subtitles are rebuilt; otherwise a dialogue subtitle is only seeded while subtitles are off.
     * Each fallback writes eng to SCOM, SDLG and STRI with subFlag false.
     */
    private void applySubtitleForAudio(HashMap lastState, String audioType, String language, String regionCode) {
        BaseState mainFeatureState = StateManager.getInstance().getState("MAIN_FEATURE");
        if ("audio".equals(lastState.get("lastStream"))) {
            String previousAudioSetting = (String) StateManager.getInstance().getStateVariable("audioSetting");
            //
            // If the previous audio setting is a commentary stream, the subtitle
            // data is taken from the backed-up selection for an English
            // commentary, otherwise from the commentary language.
            if ("ACOM".equals(previousAudioSetting)) {
                String previousCommentaryAudioLanguage = (String) StateManager.getInstance().getStateVariable(previousAudioSetting);
                String previousCommentarySubtitleRegion = (String) lastState.get("SREG");
                // For an English commentary, if the backed-up audio was also English, the
                // backed-up subtitle language and region are tried as SCOM. Otherwise the
                // backed-up audio language and audio region are tried; a hit turns subtitles on
                // with type SCOM.
                if ("eng".equals(previousCommentaryAudioLanguage)) {
                    String audioSettingBackup = (String) StateManager.getInstance().getStateVariable("audioSetting_back");
                    // The key is rebuilt exactly as backupAudioSettings wrote it:
                    // audioSetting_back ADLG leads to the language under ADLG_back.
                    String audioLanguageBackup = (String) StateManager.getInstance().getStateVariable((new StringBuffer(String
                            .valueOf(audioSettingBackup))).append("_back").toString());
                    String audioRegionBackup = (String) StateManager.getInstance().getStateVariable("AREG_back");
                    String subTypeBackup = (String) StateManager.getInstance().getStateVariable("subType_back");
                    String subtitleLanguageBackup = (String) StateManager.getInstance().getStateVariable((new StringBuffer(String
                            .valueOf(subTypeBackup))).append("_back").toString());
                    String subtitleRegionBackup = (String) StateManager.getInstance().getStateVariable("SREG_back");
                    if ("eng".equals(audioLanguageBackup)) {
                        if (mainFeatureState.hasSubtitleStream("SCOM", subtitleLanguageBackup, subtitleRegionBackup, true)) {
                            lastState.put("subType", "SCOM");
                            lastState.put("SCOM", subtitleLanguageBackup);
                            lastState.put("SREG", subtitleRegionBackup);
                            lastState.put("subFlag", "true");
                        } else {
                            lastState.put("SCOM", "eng");
                            lastState.put("SDLG", "eng");
                            lastState.put("STRI", "eng");
                            lastState.put("subFlag", "false");
                        }
                    } else if (mainFeatureState.hasSubtitleStream("SCOM", audioLanguageBackup, audioRegionBackup, true)) {
                        lastState.put("subType", "SCOM");
                        lastState.put("SCOM", audioLanguageBackup);
                        lastState.put("SREG", audioRegionBackup);
                        lastState.put("subFlag", "true");
                    } else {
                        lastState.put("SCOM", "eng");
                        lastState.put("SDLG", "eng");
                        lastState.put("STRI", "eng");
                        lastState.put("subFlag", "false");
                    }
                } else {
                    //check if the given language SCOM exist
                    if (mainFeatureState.hasSubtitleStream("SCOM", previousCommentaryAudioLanguage,
                            previousCommentarySubtitleRegion, true)) {
                        lastState.put("SCOM", previousCommentaryAudioLanguage);
                        lastState.put("SDLG", previousCommentaryAudioLanguage);
                        lastState.put("STRI", previousCommentaryAudioLanguage);
                        lastState.put("SREG", previousCommentarySubtitleRegion);
                        // Even when a commentary subtitle exists in the commentary language,
                        // subtitles stay off; only the language keys and SREG are seeded.
                        lastState.put("subFlag", "false");
                    } else {
                        lastState.put("SCOM", "eng");
                        lastState.put("SDLG", "eng");
                        lastState.put("STRI", "eng");
                        lastState.put("subFlag", "false");
                    }
                }
            } else {
                // After a non-commentary track, an SCOM type is always replaced by SDLG and TXT
                // dialogue in the new language is preferred, with eng as the fallback; subFlag
                // ends false in both cases.
                String previousSubtitleType = (String) lastState.get("subType");
                String lastSubtitleLanguage = StateManager.getInstance().getSubtitleLanguage();
                if ("SCOM".equals(previousSubtitleType)) {
                    lastState.put("subType", "SDLG");
                    if (mainFeatureState.hasSubtitleStreamAndSubType("SDLG", "TXT", language,
                            regionCode, true)) {
                        lastState.put("SCOM", language);
                        lastState.put("SDLG", language);
                        lastState.put("STRI", language);
                        lastState.put("SREG", regionCode);
                        lastState.put("subSetting", "TXT");
                        lastState.put("subFlag", "false");
                    } else {
                        lastState.put("SCOM", "eng");
                        lastState.put("SDLG", "eng");
                        lastState.put("STRI", "eng");
                        lastState.put("subFlag", "false");
                    }

                } else if (!StateManager.getInstance().getSubtitleFlag()) {
                    // With a non-SCOM type and subtitles off, the same TXT lookup only reseeds the
                    // language keys and leaves subType unchanged; with subtitles on nothing
                    // changes here.
                    if (mainFeatureState.hasSubtitleStreamAndSubType("SDLG", "TXT", language,
                            regionCode, true)) {
                        lastState.put("SCOM", language);
                        lastState.put("SDLG", language);
                        lastState.put("STRI", language);
                        lastState.put("SREG", regionCode);
                        lastState.put("subSetting", "TXT");
                        lastState.put("subFlag", "false");
                    } else {
                        lastState.put("SCOM", "eng");
                        lastState.put("SDLG", "eng");
                        lastState.put("STRI", "eng");
                        lastState.put("subFlag", "false");
                    }
                }
            }

        } else if (!StateManager.getInstance().getSubtitleFlag()) {
            // Reached when lastStream is not audio, which applyCommentarySelection can cause
            // because it never sets lastStream; here any SDLG stream in the language is accepted,
            // not only TXT.
            if (mainFeatureState.hasSubtitleStream("SDLG", language, regionCode, true)) {
                lastState.put("SCOM", language);
                lastState.put("SDLG", language);
                lastState.put("STRI", language);
                lastState.put("SREG", regionCode);
                lastState.put("subFlag", "false");
            } else {
                lastState.put("SCOM", "eng");
                lastState.put("SDLG", "eng");
                lastState.put("STRI", "eng");
                lastState.put("subFlag", "false");
            }
        }

        // With turnOffSubsWithDESAudio YES, an ADES type forces subtitles off after every choice
        // above; applyCommentarySelection always passes SCOM, so it never triggers this.
        if ("YES".equals(lastState.get("turnOffSubsWithDESAudio"))) {
            if ("ADES".equals(audioType))
                lastState.put("subFlag", "false");

        }

        // The caller's later writes, such as clearBackupKeys in applyAudioSelection, happen after
        // this reload or move has been requested.
        if (StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE")) {
            StateManager.getInstance().reloadCurrentState();
        } else {
            StateManager.getInstance().moveToState("MAIN_FEATURE");
        }
    }

    /**
     * Records an audio choice like applyAudioSelection but keeps the subtitle backup inside
     * lastState and never changes states itself. It applies any pending subtitle backup while
     * subtitles are off. On entering commentary it saves subtitle type, flag and setting, and
     * optionally language and region, under *_back keys, then tries an SCOM subtitle in the
     * previous audio language.
     */
    public void applyAudioSelectionWithBackup(HashMap lastState, String streamName) {

        String previousAudioSetting = (String) StateManager.getInstance().getStateVariable("audioSetting");
        // The prior language is read under the prior type's name, e.g. audioSetting ADLG reads
        // ADLG; it must be non-null when the new type is ACOM, because it is compared to eng
        // below.
        String previousAudioLanguage = (String) StateManager.getInstance().getStateVariable(previousAudioSetting);
        BaseState mainFeatureState = StateManager.getInstance().getState("MAIN_FEATURE");
        lastState.put("audioSet", "YES");
        lastState.put("lastStream", "audio");

        StringTokenizer audioStreamToken = new StringTokenizer(streamName, "_", false);
        String audioType = "ADLG";
        String audioCodecType = "AC3";
        String language = audioStreamToken.nextToken().toLowerCase();
        String commentaryType = null;
        String regionCode = getLanguageRegionCode(language);
        while (audioStreamToken.hasMoreTokens()) {
            String value = audioStreamToken.nextToken();
            if (StreamClassifier.getInstance().isStreamType(value)) {
                audioType = value;
                continue;
            }

            if (StreamClassifier.getInstance().isAudioCodec(value)) {
                audioCodecType = value;
                continue;
            }

            if (StreamClassifier.getInstance().isRegion(value)) {
                regionCode = value;
                continue;
            }

            if (StreamClassifier.getInstance().isCommentaryType(value)) {
                commentaryType = value;
            }
        }

        lastState.put("audioSetting", audioType);
        lastState.put("COM_TYPE", commentaryType);
        lastState.put(audioType, language);

        //
        // A non-English, non-commentary audio selection resets an SCOM
        // subtitle selection unless saveComm is set.
        //
        if (!language.equals("eng")) {
            // lastState must hold a subType whenever the language is not eng. The reset turns
            // subtitles off and copies the new language into SDLG, SCOM and STRI, but leaves
            // subType as SCOM.
            if (lastState.get("subType").equals("SCOM")) {
                if (!audioType.equals("ACOM")) {
                    if (!"YES".equals(lastState.get("saveComm"))) {
                        lastState.put("subFlag", "false");
                        lastState.put("SDLG", language);
                        lastState.put("SCOM", language);
                        lastState.put("STRI", language);
                    }
                }
            }
        }

        // A commentary pick leaves ADLG and both _AREG entries as they were; only the ACOM key
        // itself was written above.
        if (!audioType.equals("ACOM")) {
            lastState.put("ACOM", language);
            lastState.put("ACOM_AREG", regionCode);
            lastState.put("ADLG", language);
            lastState.put("ADLG_AREG", regionCode);
        }

        boolean subtitleFlag = StateManager.getInstance().getSubtitleFlag();
        // A pending backup is applied before a new one may be saved below; false keeps lastStream
        // as audio.
        if (!subtitleFlag) {
            restoreSubtitleBackup(false, lastState);
        }

        boolean safeMove = false;
        // With resetSubsOff YES all subtitle bookkeeping below is skipped, leaving only the ADES
        // rule and the region and codec update.
        if (!"YES".equals(lastState.get("resetSubsOff"))) {
            if (audioType.equals("ACOM")) {
                // The current subtitle values are captured before any SCOM change, so the backup
                // holds what was showing before commentary.
                String subTypeBackup = (String) lastState.get("subType");
                String subFlagBackup = (String) lastState.get("subFlag");
                String subtitleLanguageBackup = StateManager.getInstance().getSubtitleLanguage();
                String subtitleRegionBackup = (String) lastState.get("SREG");
                // audioSetting_back is written only when leaving a non-commentary track, so going
                // from ACOM to ACOM keeps the original.
                if (!"ACOM".equals(previousAudioSetting)) {
                    StateManager.getInstance().setStateVariable("audioSetting_back", previousAudioSetting);
                }
                // An SCOM subtitle in the previous non-English audio language comes first and also
                // turns subtitles on. Otherwise, if subtitles were already on, SCOM in the current
                // subtitle language replaces the type but keeps subFlag. safeMove records that
                // either swap happened.
                if (!previousAudioLanguage.equals("eng")
                        && mainFeatureState.hasSubtitleStream("SCOM", previousAudioLanguage, subtitleRegionBackup, true)) {
                    lastState.put("subType", "SCOM");
                    lastState.put("SCOM", previousAudioLanguage);
                    lastState.put("subFlag", "true");
                    safeMove = true;
                } else if (subtitleFlag && mainFeatureState.hasSubtitleStream("SCOM", subtitleLanguageBackup, subtitleRegionBackup)) {
                    lastState.put("subType", "SCOM");
                    lastState.put("SCOM", subtitleLanguageBackup);
                    safeMove = true;
                }
                // A TXT setting forces subtitles on whichever branch ran; this check comes before
                // the setting is switched to NOR below.
                if ("TXT".equals(lastState.get("subSetting"))) {
                    lastState.put("subFlag", "true");
                }
                // The backup is saved when subtitles were off or an SCOM swap happened; with
                // subtitles on and no swap nothing is saved. Language and region are saved only
                // with keepPreComOnchange YES, the same condition restoreSubtitleBackup uses to
                // read them.
                if (!subtitleFlag || safeMove) {
                    lastState.put("subType_back", subTypeBackup);
                    lastState.put("subFlag_back", subFlagBackup);
                    if ("YES".equals(lastState.get("keepPreComOnchange"))) {
                        lastState.put("lang_back", subtitleLanguageBackup);
                        lastState.put("lang_reg_back", subtitleRegionBackup);
                    }

                    // subSetting must be present here. A non-SDH setting is backed up and replaced
                    // by NOR, e.g. TXT becomes NOR with subSetting_back TXT; SDH stays active and
                    // is backed up unchanged.
                    if (!lastState.get("subSetting").equals("SDH")) {
                        String subSettingBackup = (String) lastState.get("subSetting");
                        lastState.put("subSetting", "NOR");
                        lastState.put("subSetting_back", subSettingBackup);
                    } else {
                        lastState.put("subSetting_back", (String) lastState.get("subSetting"));
                    }
                }
            } else {
                // For a non-commentary pick with subtitles off, an SCOM type goes back to SDLG in
                // the current subtitle language.
                if (!subtitleFlag) {
                    String subtitleType = (String) lastState.get("subType");
                    if ("SCOM".equals(subtitleType)) {
                        String languageSelected = StateManager.getInstance().getSubtitleLanguage();
                        lastState.put("subType", "SDLG");
                        lastState.put("SDLG", languageSelected);
                    }
                }
            }
        }
        if ("YES".equals(lastState.get("turnOffSubsWithDESAudio"))) {
            if ("ADES".equals(audioType))
                lastState.put("subFlag", "false");

        }

        // Region and codec reach StateManager on every pick, commentary or not, including when
        // resetSubsOff skipped the subtitle logic.
        StateManager.getInstance().setAudioRegion(regionCode);
        StateManager.getInstance().setAudioCodec(audioCodecType);
    }

    /**
     * Restores the subtitle track data that was backed up before the last
     * change to the audio track.
     *
     * @param updateLastStream mark the subtitle track as the last selected stream
     */
    protected void restoreSubtitleBackup(boolean updateLastStream, HashMap lastState) {

        // Each backup key is removed as it is read, so a backup is applied at most once.
        String subTypeBackup = (String) lastState.remove("subType_back");
        String subSettingBackup = (String) lastState.remove("subSetting_back");
        String subFlagBackup = (String) lastState.remove("subFlag_back");

        String languageBackup = (String) lastState.remove("lang_back");
        String regionBackup = (String) lastState.remove("lang_reg_back");

        // The saved type is restored, and the saved language and region only with
        // keepPreComOnchange YES and both present; e.g. subType_back SDLG with lang_back fra puts
        // SDLG to fra.
        if (subTypeBackup != null) {
            lastState.put("subType", subTypeBackup);
            if (updateLastStream)
                lastState.put("lastStream", "subtitle");

            if ("YES".equals(lastState.get("keepPreComOnchange"))) {
                if ((languageBackup != null) && (regionBackup != null)) {
                    lastState.put(subTypeBackup, languageBackup);
                    lastState.put("SREG", regionBackup);
                }
            }
        }
        if (subSettingBackup != null) {
            lastState.put("subSetting", subSettingBackup);
        }

        // The flag depends on the current audio. For English dialogue or saveComm YES the saved
        // flag is used, unless the main feature shows an SCOM subtitle: then English dialogue
        // turns subtitles on with the saved setting, and saveComm alone changes nothing. Otherwise
        // keepPreComOnchange YES restores the flag, and any other case switches subtitles off.
        String audioType = StateManager.getInstance().getAudioSetting();
        String language = (String) lastState.get(audioType);
        if (subFlagBackup != null) {
            if (("ADLG".equals(audioType) && "eng".equals(language)) || "YES".equals(lastState.get("saveComm"))) {
                BaseState mainFeatureState = StateManager.getInstance().getState("MAIN_FEATURE");
                if (mainFeatureState != null && mainFeatureState.getCurrentSubtitleObject() != null &&
                        "SCOM".equals(mainFeatureState.getCurrentSubtitleObject().streamType)) {
                    if ("ADLG".equals(audioType) && "eng".equals(language)) {
                        lastState.put("subFlag", "true");
                        lastState.put("subSetting", subSettingBackup);
                    }
                } else {
                    lastState.put("subFlag", subFlagBackup);
                }

            } else if ("YES".equals(lastState.get("keepPreComOnchange"))) {
                lastState.put("subFlag", subFlagBackup);
            } else {
                lastState.put("subFlag", "false");
            }
        }
    }

    /**
     * Undoes a commentary pick by copying each value written by backupAudioSettings back to its
     * live state variable, then drops the backup keys from lastState. Without a saved audio
     * setting only audioSetting is reset to ADLG and the other live values stay as they are.
     */
    public void restoreBackupState(HashMap lastState) {
        String previousAudioSetting = (String) StateManager.getInstance().getStateVariable("audioSetting_back");
        String previousAudioLanguage = (String) StateManager.getInstance().getStateVariable((new StringBuffer(String
                .valueOf(previousAudioSetting))).append("_back").toString());
        String previousAudioCodecType = (String) StateManager.getInstance().getStateVariable("audioCodec_back");
        String previousAudioRegion = (String) StateManager.getInstance().getStateVariable("AREG_back");
        String previousSubType = (String) StateManager.getInstance().getStateVariable("subType_back");
        String previousSubLanguage = (String) StateManager.getInstance().getStateVariable((new StringBuffer(String
                .valueOf(previousSubType))).append("_back").toString());
        String previousSubRegion = (String) StateManager.getInstance().getStateVariable("SREG_back");
        String previousSubSetting = (String) StateManager.getInstance().getStateVariable("subSetting_back");
        String previousSubFlag = (String) StateManager.getInstance().getStateVariable("subFlag_back");
        // restore data
        if (previousAudioSetting == null) {
            StateManager.getInstance().setStateVariable("audioSetting", "ADLG");
        } else {
            StateManager.getInstance().setStateVariable("audioSetting", previousAudioSetting);
            StateManager.getInstance().setStateVariable(previousAudioSetting, previousAudioLanguage);
            StateManager.getInstance().setStateVariable("audioCodec", previousAudioCodecType);
            StateManager.getInstance().setStateVariable("AREG", previousAudioRegion);
            StateManager.getInstance().setStateVariable("subType", previousSubType);
            StateManager.getInstance().setStateVariable(previousSubType, previousSubLanguage);
            StateManager.getInstance().setStateVariable("SREG", previousSubRegion);
            StateManager.getInstance().setStateVariable("subSetting", previousSubSetting);
            StateManager.getInstance().setStateVariable("subFlag", previousSubFlag);
        }

        // The backup keys are dropped whether or not anything was restored.
        clearBackupKeys(lastState);
    }

    /**
     * Switches to a commentary track of the given type. If commentary is already active, only an
     * SDLG subtitle is realigned. Otherwise the current values are backed up, audioSetting becomes
     * ACOM, and the value from resolveCommentaryCode goes to ACOM, ADLG and both _AREG keys before
     * subtitles are realigned.
     */
    public void applyCommentarySelection(HashMap lastState, String commentaryType) {
        // Every current value is read before backupAudioSettings and the writes below, so the
        // realignment works from the pre-commentary language and region.
        String subtitleType = (String) lastState.get("subType");
        String subtitleLanguage = StateManager.getInstance().getSubtitleLanguage();
        String subtitleLangRegion = (String) lastState.get("SREG");
        boolean subtitleFlag = StateManager.getInstance().getSubtitleFlag();

        String audioSettingFeatureMain = StateManager.getInstance().getAudioSetting();
        String audioLanguageMain = (String) lastState.get(audioSettingFeatureMain);

        String audioCodecMain = StateManager.getInstance().getAudioCodec();
        String audioRegion = StateManager.getInstance().getAudioRegion();
        if ("ACOM".equals(audioSettingFeatureMain)) {
            if ("SDLG".equals(subtitleType)) {
                if (subtitleFlag) {
                    // The current subtitle language is passed when subtitles are on, and the main
                    // audio language when they are off.
                    applySubtitleForAudio(lastState, "SCOM", subtitleLanguage, subtitleLangRegion);
                } else {
                    applySubtitleForAudio(lastState, "SCOM", audioLanguageMain, subtitleLangRegion);
                }

            }
        } else {
            backupAudioSettings();
            lastState.put("audioSetting", "ACOM");
            lastState.put("COM_TYPE", commentaryType);
            String language = resolveCommentaryCode(audioLanguageMain, "ACOM", audioRegion, commentaryType);
            String langRegion = language;
            lastState.put("ACOM", language);
            lastState.put("ACOM_AREG", langRegion);
            lastState.put("ADLG", language);
            lastState.put("ADLG_AREG", langRegion);
            StateManager.getInstance().setAudioRegion(langRegion);
            StateManager.getInstance().setAudioCodec(audioCodecMain);
            if (subtitleFlag) {
                applySubtitleForAudio(lastState, "SCOM", subtitleLanguage, subtitleLangRegion);
            } else {
                applySubtitleForAudio(lastState, "SCOM", audioLanguageMain, subtitleLangRegion);
            }

        }
    }

    private String resolveCommentaryCode(String baseLanguage, String audioSetting, String region, String commentaryType) {
        return null;
    }

    /**
     * This backs up the previously selected audio track data before a commentary
     * track is selected.
     */
    private void backupAudioSettings() {
        // Skipped when commentary is already active, so repeated commentary picks keep the values
        // from before the first one.
        String audioSettingFeatureMain = StateManager.getInstance().getAudioSetting();
        if (!"ACOM".equals(audioSettingFeatureMain)) {
            String audioLanguageMain = (String) StateManager.getInstance().getStateVariable(audioSettingFeatureMain);
            String audioCodecType = StateManager.getInstance().getAudioCodec();
            String audioRegionMain = StateManager.getInstance().getAudioRegion();
            // back up data
            String previousSubType = (String) StateManager.getInstance().getStateVariable("subType");
            String subtitleLanguage = StateManager.getInstance().getSubtitleLanguage();
            String subtitleRegion = (String) StateManager.getInstance().getStateVariable("SREG");
            String subtitleStreamSetting = (String) StateManager.getInstance().getStateVariable("subSetting");
            String subtitleFlagBackup = (String) StateManager.getInstance().getStateVariable("subFlag");
            StateManager.getInstance().setStateVariable("audioSetting_back", audioSettingFeatureMain);
            // Language keys are named after their type: with audioSetting ADLG and subType SDLG
            // the languages go to ADLG_back and SDLG_back, the same names restoreBackupState and
            // applySubtitleForAudio rebuild.
            StateManager.getInstance().setStateVariable((new StringBuffer(String.valueOf(audioSettingFeatureMain))).append("_back").toString(),
                    audioLanguageMain);
            StateManager.getInstance().setStateVariable("audioCodec_back", audioCodecType);
            StateManager.getInstance().setStateVariable("AREG_back", audioRegionMain);
            StateManager.getInstance().setStateVariable("subType_back", previousSubType);
            StateManager.getInstance().setStateVariable((new StringBuffer(String.valueOf(previousSubType))).append("_back").toString(), subtitleLanguage);
            StateManager.getInstance().setStateVariable("SREG_back", subtitleRegion);
            StateManager.getInstance().setStateVariable("subSetting_back", subtitleStreamSetting);
            StateManager.getInstance().setStateVariable("subFlag_back", subtitleFlagBackup);
        }
    }

    /**
     * Iterates through the list of streams, finds a matching subtitle stream and
     * returns it.
     *
     * @param currentStreamList The current list of streams to interrogate
     * @param externalSelection Whether or not the search is originated by
     *                          external menu selection
     * @param lastState         the state variables holding the selected subtitle
     * @return the subtitle stream data details found
     */
    public SubtitleStream findMatchingSubtitleStream(ArrayList currentStreamList, boolean externalSelection, HashMap lastState) {

        // Setting, type and language all come from lastState; the language sits under the key
        // named by the type.
        String triggerSetting = (String) lastState.get("subSetting");
        String settingType;
        settingType = (String) lastState.get("subType");
        String language = (String) lastState.get(settingType);

        String localeRegion;

        Iterator i = currentStreamList.iterator();
        Object stream = null;

        // If the subtitle is currently disabled and the search was not
        // started by an external selection, no matching takes place.
        if (StateManager.getInstance().getSubtitleFlag() || externalSelection) {

            LinkedList streams = new LinkedList();
            // First try to find a disc stream that matches our criteria
            while (i.hasNext()) {
                stream = i.next();
                if (stream instanceof SubtitleStream) {
                    if (((SubtitleStream) stream).language.equals(language)
                            && ((SubtitleStream) stream).streamType.equals(settingType)) {
                        // Because && binds tighter than ||, this reads as: same setting, or NOR
                        // wanted and a TXT stream. So wanting NOR accepts NOR and TXT streams,
                        // while wanting SDH accepts only SDH.
                        if (((SubtitleStream) stream).subtitleStreamSetting.equals(triggerSetting)
                                || ("NOR".equals(triggerSetting))
                                && ("TXT".equals(((SubtitleStream) stream).subtitleStreamSetting))) {
                            streams.add((SubtitleStream) stream);
                        }
                    }
                }
            }

            // List order decides among candidates: the first whose region equals SREG, or where
            // either side is DM, is returned, so with SREG DM the first candidate wins. SREG must
            // be set whenever candidates exist.
            if (streams.size() > 0) {
                i = streams.iterator();
                localeRegion = (String) lastState.get("SREG");

                while (i.hasNext()) {
                    stream = i.next();
                    // region "DM" matches always
                    if (localeRegion.equals(((SubtitleStream) stream).streamLanguageRegion) ||
                            "DM".equals(((SubtitleStream) stream).streamLanguageRegion)
                            || "DM".equals(localeRegion)) {
                        return (SubtitleStream) stream;
                    }
                }
            }

        }
        // Otherwise just return the none option
        i = currentStreamList.iterator();
        // Also reached when candidates exist but none fits the region; if the list has no stream
        // named none, the result is null.
        while (i.hasNext()) {
            stream = i.next();
            if (stream instanceof SubtitleStream) {
                if (((SubtitleStream) stream).name.equals("none")) {
                    return (SubtitleStream) stream;
                }
            }
        }
        return null;
    }

    /**
     * Iterates through the list of streams, finds the best matching audio stream and returns it.
     *
     * @param currentStreamList The current list of streams to interrogate
     * @param lastState         the state variables holding the selected audio
     * @return the audio stream data details found
     */
    public AudioStream findBestAudioStream(ArrayList currentStreamList, HashMap lastState) {
        String currentAudioSetting = StateManager.getInstance().getAudioSetting();
        // The wanted language is read under the current setting's key, e.g. audioSetting ACOM
        // reads ACOM.
        String currentAudioLanguage = (String) lastState.get(currentAudioSetting);

        String currentAudioCodec = StateManager.getInstance().getAudioCodec();
        String currentAudioRegion = StateManager.getInstance().getAudioRegion();

        String commentaryType = StateManager.getInstance().getCommentaryType();

        Iterator i = currentStreamList.iterator();
        AudioStream stream = null;
        AudioStream bestStream = null;

        // Starting at -1 lets the first audio stream become the best even with rank 0.
        int bestStreamRank = -1;
        int streamRank = 0;


        // 6 points for a language match
        // 4 for the stream type
        // 3 for the language region
        // 1 for the audio codec
        // 1 for the commentary type

        while (i.hasNext()) {
            streamRank = 0;
            Object next = i.next();
            if (next instanceof AudioStream) {
                stream = (AudioStream) next;
                if ((stream).language.equals(currentAudioLanguage)) {
                    streamRank += 6;
                }
                if ((stream).streamType.equals(currentAudioSetting)) {
                    streamRank += 4;
                }
                // Region points are given when either side is DM or the two regions are equal.
                if ("DM".equals(stream.streamLanguageRegion)
                        || (stream).streamLanguageRegion.equals(currentAudioRegion) ||
                        "DM".equals(currentAudioRegion)) {
                    streamRank += 3;
                }
                if ((stream).audioCodecType.equals(currentAudioCodec)) {
                    streamRank += 1;
                }
                // The commentary point is given when either side has no commentary type or both
                // are equal, so a plain track always earns it.
                if ((stream.commentaryType == null) || (commentaryType == null)
                        || stream.commentaryType.equals(commentaryType)) {
                    streamRank += 1;
                }
                // Strict > keeps the earliest stream on ties; 15 is the maximum, 6+4+3+1+1, so the
                // scan stops at a perfect match.
                if (streamRank > bestStreamRank) {
                    bestStreamRank = streamRank;
                    bestStream = stream;
                    if (bestStreamRank == 15) {
                        break;
                    }
                }
            }
        }

        // Reaching 13 needs language, type and region together: without the region the best is 12,
        // without the type 11, without the language 9, and each of these returns null.
        if (bestStreamRank >= 13) {
            return bestStream;
        } else {
            return null;
        }
    }


}
