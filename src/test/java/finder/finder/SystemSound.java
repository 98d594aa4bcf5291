/*
 * Imitates the phone's ringtone service under Robolectric. getRingtonePlayer hands out a dynamic
 * proxy that puts each played ringtone token into the static playing set and takes it out on stop,
 * then answers isPlaying from that set.
 */
package finder.finder;

import android.media.AudioManager;
import android.media.IRingtonePlayer;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.lang.reflect.Proxy;
import java.util.HashSet;

/** The phone's system ringtone player, which Robolectric lacks: a Ringtone plays through it once stopped. */
@Implements(AudioManager.class)
public class SystemSound extends ShadowAudioManager {
    /**
     * Holds the token, the first argument of each call, of every ringtone played and not yet
     * stopped. It is static, so it outlives each proxy, and a test can read it directly.
     */
    static final HashSet<IBinder> playing = new HashSet<>();

    @Implementation
    protected IRingtonePlayer getRingtonePlayer() {
        return (IRingtonePlayer) Proxy.newProxyInstance(IRingtonePlayer.class.getClassLoader(),
                new Class<?>[]{IRingtonePlayer.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("play"))
                        playing.add((IBinder) args[0]);
                    else if (method.getName().equals("stop"))
                        playing.remove(args[0]);
                    // Any other method returns null. isPlaying gets a boxed Boolean.
                    return method.getName().equals("isPlaying") ? (Object) playing.contains(args[0]) : null;
                });
    }
}
