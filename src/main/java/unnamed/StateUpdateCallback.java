/*
 * Applies one of three updates to a shared EditorState, picked by kind. Kind 0 appends to the
 * given list a copy of the current layout result with its style rebuilt from defaults, using the
 * density and the default color, and returns whether a result existed. Kind 1 installs new text,
 * and kind 2 sets the holder's active flag; both then invalidate the node, notify and refresh the
 * state.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
   public final int kind;
   public final EditorState state;

   public StateUpdateCallback(final EditorState state, final int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object value) {
      switch (this.kind) {
         case 0: {
            final List list = (List) value;
            final LayoutResult current = this.state.getState().layoutResult;
            LayoutResult copy;
            // Without a layout result, nothing is added to the list and false is returned.
            if (current != null) {
               final LayoutInput input = current.input;
               final LayoutInput recolored = new LayoutInput(input.text,
                     TextStyles.copyWithDefaults(this.state.density, ColorConstants.DEFAULT_COLOR, 0L, null, 0L, null, 0, 0L, 16777214),
                     input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density,
                     input.layoutDirection, input.fontFamilyResolver, input.constraints);
               final long size = current.size;
               // Only the style changes; the text, paragraphs, size and every other input field
               // are carried over.
               copy = new LayoutResult(recolored, current.paragraphs, size);
               list.add(copy);
            } else {
               copy = null;
            }
            return copy != null;
         }
         case 1: {
            final AnnotatedText it = (AnnotatedText) value;
            final TextHolder textHolder = this.state.textHolder;
            final EmptyList emptyList = EmptyList.INSTANCE;
            if (textHolder != null) {
               // Equal text skips the holder and layout update, but the invalidate, notify and
               // refresh below still run.
               if (!ObjectsUtil.areEqual(it, textHolder.text)) {
                  textHolder.text = it;
                  final TextLayout textLayout = textHolder.layout;
                  if (textLayout != null) {
                     textLayout.update(it, this.state.density, this.state.fontFamilyResolver, this.state.layoutDirection,
                           this.state.maxLines, this.state.overflow, this.state.softWrap, emptyList);
                  }
               }
            } else {
               // The first text creates both holder and layout; the layout is attached with the
               // state's scale before it is stored on the holder.
               final TextHolder created = new TextHolder(this.state.context, it);
               final TextLayout textLayout = new TextLayout(it, this.state.density, this.state.fontFamilyResolver,
                     this.state.layoutDirection, this.state.maxLines, this.state.overflow, this.state.softWrap, emptyList);
               textLayout.attach(this.state.getState().scale);
               created.layout = textLayout;
               this.state.textHolder = created;
            }

            NodeProviders.invalidate(this.state);
            ObjectsUtil.notifyChanged(this.state);
            ComparatorUtils.refreshState(this.state);
            return Boolean.TRUE;
         }
         default: {
            final boolean enabled = (Boolean) value;
            final TextHolder textHolder = this.state.textHolder;
            boolean handled;
            // Without a holder, nothing is invalidated and false is returned.
            if (textHolder == null) {
               handled = false;
            } else {
               // The listener receives the holder that existed before the change.
               final Function1 listener = this.state.onTextHolderChanged;
               if (listener != null) {
                  listener.invoke(textHolder);
               }
               // Read again after the listener, so a holder the listener replaced or cleared is
               // the one updated or skipped.
               final TextHolder current = this.state.textHolder;
               if (current != null) {
                  current.active = enabled;
               }
               NodeProviders.invalidate(this.state);
               ObjectsUtil.notifyChanged(this.state);
               ComparatorUtils.refreshState(this.state);
               handled = true;
            }
            return handled;
         }
      }
   }
}
