/*
 * Adapts any object to the PlayerFactory interface by calling its createPlayer and destroyPlayer
 * methods through reflection, so no compile-time type for that object is needed. Each call looks
 * the method up on the object's runtime class and prints any reflective failure instead of
 * throwing it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.media.MediaLocator;
import javax.media.Player;

/**
 * Implementation of PlayerFactory that calls the toolkit-provided PlayerFactory via reflection
 */
public class ReflectivePlayerFactory implements PlayerFactory {
    Object target = null;
    Class targetClass;

    /**
     * ReflectivePlayerFactory
     * @param player - PlayerFactory instance
     */
    public ReflectivePlayerFactory (Object player) {
        // The player must not be null: getClass on null throws NullPointerException, so the
        // failure happens at construction.
        target = player;
        targetClass = target.getClass();
    }

    /**
     * Create player
     * @param locator - Locator
     */
    @Override
    public Player createPlayer(MediaLocator locator) {
        try {
            // getMethod finds only a public method, inherited or declared, whose parameter list is
            // exactly (MediaLocator).
            Method createPlayer = targetClass.getMethod("createPlayer",
                    new Class[] { MediaLocator.class });

            return (Player)createPlayer.invoke(target, new Object[] { locator });
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Reached after any caught failure, including an exception thrown inside the target's own
        // createPlayer, so callers get null instead of an exception.
        return null;
    }

    /**
     * Destroy player
     */
    @Override
    public void destroyPlayer(Player player) {
        // A null player returns before any lookup, so the target's destroyPlayer is never called
        // with null.
        if (player == null) return;

        try {
            Method destroyPlayer = targetClass.getMethod("destroyPlayer",
                    new Class[] { Player.class });

            destroyPlayer.invoke(target, new Object[] { player });
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        player = null;
    }
}
