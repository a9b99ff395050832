package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

/**
 * Share step of the invite sheet (ToggleActionLambda), handed what the paired ShareActionTask
 * prepared. Kinds 3 and 5 send the link card with the thumbnail bytes (ShareActionTask 9 and 11)
 * to WeChat Moments and to a friend, returning null on success or the error text. Kind 4 offers
 * the poster (ShareActionTask 10's ShareResult) to other apps through its content uri; a poster
 * that failed, or has no uri, is not offered.
 */
public final class ActionTask implements Function1 {
    public final int kind;
    public final Context context;

    public ActionTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object prepared) {
        switch (this.kind) {
            case 3:
                return InviteShareCard.shareToWeChat(this.context, (byte[]) prepared, true);
            case 5:
                return InviteShareCard.shareToWeChat(this.context, (byte[]) prepared, false);
            default: {
                ShareResult poster = (ShareResult) prepared;
                if (poster == null || poster.uri == null) {
                    return null;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.STREAM", poster.uri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app read the uri.
                intent.addFlags(1);
                this.context.startActivity(Intent.createChooser(intent, null));
                return null;
            }
        }
    }
}
