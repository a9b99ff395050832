/*
 * A message that holds one list of items. A default instance is created and registered through
 * zzbel.zzR when the class loads, and parseFrom builds instances from bytes through zzbel.zzH. zzb
 * answers numbered requests for the default instance, new instances, builders, zzO's result and
 * the memoized initialization byte. items starts as zzbel.zzL's result.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbck;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbdv;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbel;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbet;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbew;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbft;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbli;

import java.util.List;

public final class ItemListMessage extends zzbel implements zzbft {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * This field is 2 until zzb sets it to 0 or 1, and zzb returns it for request 1.
     */
    private byte memoizedIsInitialized = 2;
    private zzbet items;

    static {
        ItemListMessage ilMsg = new ItemListMessage();
        DEFAULT_INSTANCE = ilMsg;
        zzbel.zzR(ItemListMessage.class, ilMsg);
    }

    public ItemListMessage() {
        this.items = zzbel.zzL();
    }

    @Override
    public final Object zzb(int i, Object obj, Object obj2) {
        // Requests are numbered from 1: 1 reads the byte, 3 calls zzO, 4 builds a new instance, 5
        // a builder over the default, 6 returns the default, and 2 or any other value stores
        // whether obj was null.
        switch (i - 1) {
            case 0:
                return (byte) this.memoizedIsInitialized;
            case 2:
                final Object[] objArr = {"", zzbli.class};

                return zzbel.zzO(ItemListMessage.DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(ItemListMessage.DEFAULT_INSTANCE);
            case 5:
                return ItemListMessage.DEFAULT_INSTANCE;
            case 1:
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ItemListMessage getDefaultInstance() {
        return ItemListMessage.DEFAULT_INSTANCE;
    }

    public final List getItemsList() {
        // This returns the field itself, so a caller keeps the old list if addAllItems later
        // replaces the field.
        return this.items;
    }

    public static ItemListMessage parseFrom(byte[] bytes, zzbdv registry) throws zzbew {
        return (ItemListMessage)zzbel.zzH(ItemListMessage.DEFAULT_INSTANCE, bytes, registry);
    }

    public static void addAllItems(ItemListMessage ilMsg, Iterable iterable) {
        zzbet currentItems = ilMsg.items;
        // When zzc() is false, items is first replaced by zzbel.zzM(currentItems), and zzbck.zzu
        // then adds the elements to that list.
        if(!currentItems.zzc()) {
            ilMsg.items = zzbel.zzM(currentItems);
        }
        zzbck.zzu(iterable, ilMsg.items);

    }


    public final int getItemsCount() {
        return this.items.size();
    }
}
