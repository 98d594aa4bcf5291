package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;

/** B4A runtime replacement: modal dialogs, which run the main thread's messages until answered. */
public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog open;
    private static Integer answer;

    public static void answer(int result) {
        answer = result;
    }

    /** Shows the dialog and returns the answer once given (DialogResponse.CANCEL when dismissed). */
    public static int waitFor(AlertDialog d) {
        Integer outer = answer;
        AlertDialog outerDialog = open;
        answer = null;
        open = d;
        d.setOnDismissListener(x -> {
            if (open == d && answer == null)
                answer = DialogResponse.CANCEL;
        });
        d.show();
        try {
            MessageQueue q = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer == null) {
                Message m = (Message) next.invoke(q);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int r = answer == null ? DialogResponse.CANCEL : answer;
        answer = outer;
        open = outerDialog;
        return r;
    }

    public static void dismiss(boolean onlyMsgbox) {
        if (open != null && open.isShowing()) {
            isDismissing = true;
            open.dismiss();
        }
    }
}
