/*
 * Base binder that routes each incoming transaction by a fixed kind: 0 goes to handleCommand, 1 to
 * handleQuery, 2 to an inline one-int callback and any other value to handleOther.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
   public final int kind;

   public BinderStub(String descriptor, int kind) {
      super();
      this.kind = kind;
      this.attachInterface(this, descriptor);
   }

   /**
    * This constructor fixes kind 2 and attaches no descriptor, so the instance must be an
    * IntCallbackStub, or the cast in onTransact throws ClassCastException.
    */
   public BinderStub() {
      super();
      this.kind = 2;
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   public abstract boolean handleCommand(int code, Parcel data, Parcel reply);

   public boolean handleOther(int code, Parcel data, Parcel reply) {
      return false;
   }

   public abstract boolean handleQuery(int code, Parcel data, Parcel reply);

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above 0xFFFFFF, the last user call code, go to Binder's own handling first; if it
      // declines, they still reach the kind dispatch, with no descriptor check.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // User codes must carry this interface's descriptor token, or enforceInterface throws.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      switch (this.kind) {
         case 0:
            return this.handleCommand(code, data, reply);
         case 1:
            return this.handleQuery(code, data, reply);
         case 2: {
            IntCallbackStub stub = (IntCallbackStub) this;
            if (code == 1) {
               int value = data.readInt();
               int parcelFlags = ParcelChecks.flags;
               int dataAvail = data.dataAvail();
               // Code 1 must carry exactly one int; any leftover bytes reject the call before the
               // callback runs.
               if (dataAvail > 0) {
                  throw new BadParcelableException(StringHelper.concatInt(dataAvail, "Parcel data not fully consumed, unread size: "));
               }

               stub.callback.onResult(value);
               return true;
            }

            return false;
         }
         default:
            return this.handleOther(code, data, reply);
      }
   }
}
