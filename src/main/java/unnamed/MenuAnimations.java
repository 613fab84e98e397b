package unnamed;

import java.util.LinkedList;

/**
 * Static helpers that run fade and move animations on menu widgets through Timeline objects, plus
 * a short highlight flash. slideInList, slideOutList and hideList all go through slideList to
 * slideListWithDuration with a fixed 0.2 duration; hideList behaves exactly like slideOutList.
 */
public class MenuAnimations {

    public static void slideInList(LinkedList list) {
        slideList(list, true);
    }

    /**
     * Animate the main container
     *
     * @param mainContainer The main container
     */
    public static void animateMainContainer(MenuContainer mainContainer) {
        // Expects at least one child. The first child is highlighted, starts at scale 0 and shares
        // the half-length first animation with the logo, while every other child slides in from
        // the right.
        mainContainer.getChildAt(0).setHighlighted(true);
        float fadeInDuration = 0.5f;

        Timeline timeline = new Timeline();
        FadeAnimation animation = new FadeAnimation(fadeInDuration / 2);
        mainContainer.getChildAt(0).setScale(0f);

        animation.fadeTrack.setValues(1f, 1f);
        LinkedList controlsToTransitionIn = new LinkedList();
        controlsToTransitionIn.add(mainContainer.getChildAt(0));
        Widget logo = null;
        MenuButton lastChild = mainContainer.getChildAt(mainContainer.getChildren().size() - 1);
        // the last child is treated as the logo when its id marks it as one
        if (lastChild.getId().startsWith("nglogo")) {
            logo = lastChild;
            logo.setPosition(1707, 123);
            logo.setScale(0f);
            controlsToTransitionIn.add(logo);
        }
        timeline.add(animation, controlsToTransitionIn);
        // Starts at 1 because child 0 is already in the first animation; the logo is skipped for
        // the same reason.
        for (int i = 1; i < mainContainer.getChildren().size(); i++) {
            if (mainContainer.getChildAt(i) != logo) {
                animation = new FadeAnimation(fadeInDuration);
                int x = mainContainer.getChildAt(i).getX();
                // Moves the child right by the container width plus a quarter of its x, and the
                // move offset below brings it back. For width 1000, x 200 and container x 0, it
                // starts at 1050 and moves by -1050 + 200 - 0 = -850, ending at 200; the first
                // argument is 200 / 1000 = 0.2.
                mainContainer.getChildAt(i).setX(mainContainer.getWidth() + x / 4);

                animation.moveTrack.xTrack.setValue((float) x / (float) (mainContainer.getWidth()), 
                        -(mainContainer.getWidth() + x / 4) + x - mainContainer.getX());
                LinkedList controlsToTransitionIn2 = new LinkedList();
                controlsToTransitionIn2.add(mainContainer.getChildAt(i));
                timeline.add(animation, controlsToTransitionIn2);
            }
        }
        timeline.start(true);
    }

    public static void slideOutList(LinkedList list) {
        slideList(list, false);
    }

    public static void hideList(LinkedList list) {
        slideList(list, false);
    }

    /**
     * Sets every element back to scale 1; any element that is not a MenuButton makes the cast
     * throw.
     */
    public static void resetListScale(LinkedList list) {
        for (int i = 0; i < list.size(); i++) {
            ((MenuButton) list.get(i)).setScale(1f);
        }
    }

    public static void slideList(LinkedList list, boolean positive) {
        slideListWithDuration(list, positive, 0.2f);
    }

    public static void slideListWithDuration(LinkedList list, boolean positive, float duration) {
        Timeline timeline = new Timeline();
        FadeAnimation animation = new FadeAnimation(duration);

        // The first fade value is always 1; the second is 1 when sliding in and 0 when sliding
        // out.
        animation.fadeTrack.setValue(1f, (positive ? 1 : 0));
        timeline.add(animation, list);
        timeline.start(true);
    }

    public static void flashButton(MenuButton button) {
        // A null button is ignored.
        if (button == null) {
            return;
        }
        button.setHighlighted(true);
        // refresh is called after each highlight change, so both states reach the engine, and the
        // highlighted state is held for the 120 ms pause on the calling thread.
        GameEngine.getInstance().refresh();
        PresentationNavigator.sleep(120L);
        button.setHighlighted(false);
        GameEngine.getInstance().refresh();
    }
}
