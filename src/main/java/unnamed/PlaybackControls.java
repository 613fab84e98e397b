/*
 * Lays out the playback overlay: bar background, progress bar, time readouts, play and pause
 * icons, forward and rewind indicators, and the audio and subtitle track lists. It first sets the
 * presentation's focus index to 0. It then looks each control up by name, skips any that return
 * null, and sets z order, position, visibility, opacity and focusability. Many controls are made
 * unfocusable here, which shapes what focus can still reach.
 */
package unnamed;

public class PlaybackControls extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        presentation.setFocusIndex(0);

        BarBackground background = (BarBackground) presentation.findControl("background");
        if(background != null)
        {
            background.setFocusable(false);
            background.setPosition(188, 821);
        }
        ProgressBar progress = (ProgressBar) presentation.findControl("progress");
        if(progress != null)
        {
            progress.setFocusable(false);
            // Progress sits at z 10, below the chapter template (20), bookmark template (30) and
            // current time (300); the background's z order is not set here.
            progress.setZOrder(10);
            progress.setPosition(340, 914);
        }

        BarBackground chapterTemplate = (BarBackground) presentation.findControl("chaptertemplate");
        if(chapterTemplate != null)
        {
            chapterTemplate.setFocusable(false);
            // Hidden, transparent and unfocusable all at once; it keeps z 20 and (958, 915) but
            // stays unseen in this state.
            chapterTemplate.setVisible(false);
            chapterTemplate.setZOrder(20);
            chapterTemplate.setPosition(958, 915);
            chapterTemplate.setOpacity(0);
        }


        BarBackground currentTime = (BarBackground) presentation.findControl("currenttime");
        if(currentTime != null)
        {
            currentTime.setFocusable(false);
            // 300 is the highest z order in this layout, above the play and pause icons at 100.
            currentTime.setZOrder(300);
            currentTime.setPosition(623, 914);
        }

        BarBackground bookmarkTemplate = (BarBackground) presentation.findControl("bookmarktemplate");
        if(bookmarkTemplate != null)
        {
            bookmarkTemplate.setFocusable(false);
            bookmarkTemplate.setVisible(false);
            bookmarkTemplate.setZOrder(30);
            // Like the chapter template, it sits at y 915, one below the progress bar's 914, and
            // starts invisible with opacity 0.
            bookmarkTemplate.setPosition(1076, 915);

            bookmarkTemplate.setOpacity(0);
        }

        BarBackground endTime = (BarBackground) presentation.findControl("endtime");
        if(endTime != null)
        {
            endTime.setFocusable(false);
            endTime.setZOrder(10);
            endTime.setPosition(1610, 909);
        }

        // audio buttonPane area
        ButtonPanel audio = (ButtonPanel) presentation.findControl("audiolist");
        if(audio != null)
        {
            // Rows in the audio list stack at y steps of 42: slider 5 at 42, 8 at 84, 6 at 126, 7
            // at 168; slider 4 gets no position here, and the order follows positions, not
            // suffixes.
            MenuButton engAdlgSlider4 = (ButtonGroup) presentation.findControl("eng_ADLG_DTS__Slider_4");
            if(engAdlgSlider4 != null)
            {
                engAdlgSlider4.setFocusable(false);
            }
            ButtonGroup engAdlgSlider5 = (ButtonGroup) presentation.findControl("eng_ADLG_DTS__Slider_5");
            if(engAdlgSlider5 != null)
            {
                engAdlgSlider5.setFocusable(false);
                engAdlgSlider5.setPosition(0, 42);
            }
            ButtonGroup engAdlgSlider8 = (ButtonGroup) presentation.findControl("eng_ADLG_DTS__Slider_8");
            if(engAdlgSlider8 != null)
            {
                engAdlgSlider8.setFocusable(false);
                engAdlgSlider8.setPosition(0, 84);
            }
            ButtonGroup engAdlgSlider6 = (ButtonGroup) presentation.findControl("eng_ADLG_DTS__Slider_6");
            if(engAdlgSlider6 != null)
            {
                engAdlgSlider6.setPosition(0, 126);
            }
            ButtonGroup engAdlgSlider7 = (ButtonGroup) presentation.findControl("eng_ADLG_DTS__Slider_7");
            if(engAdlgSlider7 != null)
            {
                engAdlgSlider7.setFocusable(false);
                engAdlgSlider7.setPosition(0, 168);
            }
            // The panel itself is made unfocusable and placed at (277, 684) only after its rows
            // are set up.
            audio.setFocusable(false);
            audio.setPosition(277, 684);
        }

        // Subs buttonPane area
        ButtonPanel subs = (ButtonPanel) presentation.findControl("subslist");
        if(subs != null)
        {
            MenuButton engSdhSlider4 = (ButtonGroup) presentation.findControl("eng_SDH_Slider_4");
            if(engSdhSlider4 != null)
            {
                engSdhSlider4.setFocusable(false);

            }
            // Subtitle rows use the same 42-pixel step as the audio rows: slider 5 at 42, slider 6
            // at 84.
            ButtonGroup engSdhSlider5 = (ButtonGroup) presentation.findControl("eng_SDH_Slider_5");
            if(engSdhSlider5 != null)
            {
                engSdhSlider5.setFocusable(false);
                engSdhSlider5.setPosition(0, 42);
            }

            ButtonGroup engSdhSlider6 = (ButtonGroup) presentation.findControl("eng_SDH_Slider_6");
            if(engSdhSlider6 != null)
            {
                engSdhSlider6.setFocusable(false);
                engSdhSlider6.setPosition(0, 84);
            }
            subs.setFocusable(false);
            // x 1294 is also the x of the substext caption below it.
            subs.setPosition(1294, 768);
        }

        BarBackground playn = (BarBackground) presentation.findControl("playn");
        if(playn != null)
        {
            playn.setZOrder(100);
            playn.setPosition(921, 814);
        }
        BarBackground pausen = (BarBackground) presentation.findControl("pausen");
        if(pausen != null)
        {
            pausen.setZOrder(100);
            pausen.setPosition(924, 815);
        }
        BarBackground pauses = (BarBackground) presentation.findControl("pauses");
        if(pauses != null)
        {
            pauses.setZOrder(100);
           pauses.setPosition(924, 815);
            // pausen and pauses share (924, 815) and z 100; pauses starts at opacity 0, so only
            // pausen shows until that opacity is raised.
            pauses.setOpacity(0);
        }

        BarBackground audioText = (BarBackground) presentation.findControl("audiotext");
        if(audioText != null)
        {
            audioText.setZOrder(10);
            // The audio and subtitle captions share y 852 and line up in x with their lists at 277
            // and 1294.
            audioText.setPosition(277, 852);
        }

        BarBackground subsText = (BarBackground) presentation.findControl("substext");
        if(subsText != null)
        {
            subsText.setZOrder(10);
            subsText.setPosition(1294, 852);
        }

        ButtonGroup fwd0 = (ButtonGroup) presentation.findControl("fwd0");
        if(fwd0 != null)
        {
            // Forward indicators step right by 31 from x 1000 (1000, 1031, 1062), rewind ones step
            // left by 31 from 844 (844, 813, 782), all at y 826.
            fwd0.setFocusable(false);
            fwd0.setPosition(1000, 826);
        }

        ButtonGroup fwd1 = (ButtonGroup) presentation.findControl("fwd1");
        if(fwd1 != null)
        {
            fwd1.setFocusable(false);
            fwd1.setPosition(1031, 826);
        }

        ButtonGroup fwd2 = (ButtonGroup) presentation.findControl("fwd2");
        if(fwd2 != null)
        {
            fwd2.setFocusable(false);
            fwd2.setPosition(1062, 826);
        }

        ButtonGroup rwd0 = (ButtonGroup) presentation.findControl("rwd0");
        if(rwd0 != null)
        {
            rwd0.setFocusable(false);
            rwd0.setPosition(844, 826);
        }

        ButtonGroup rwd1 = (ButtonGroup) presentation.findControl("rwd1");
        if(rwd1 != null)
        {
            rwd1.setFocusable(false);
            rwd1.setPosition(813, 826);
        }

        ButtonGroup rwd2 = (ButtonGroup) presentation.findControl("rwd2");
        if(rwd2 != null)
        {
            rwd2.setFocusable(false);
            rwd2.setPosition(782, 826);
        }
    }
}
