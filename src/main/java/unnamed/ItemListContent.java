/*
 * Composable content for one cell of a lazy grid of media items, called with the item scope, the
 * index, the composer and change flags. It remembers a loaded flag and a thumbnail for each URI,
 * seeded from the shared loadedByUri and thumbnailByUri maps, and starts one effect to load each.
 * It then emits a clickable box with the thumbnail, a centered badge and a duration label for
 * videos, a corner icon once the item is loaded, and a tint and check circle in selection mode.
 * Clicks go to ItemSelectionLambda, which receives the shared selection sets, state and quota.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Arguments arrive as Object because the class implements the generic four-argument function type;
 * the fields hold the state that every cell shares.
 */
public final class ItemListContent implements Function4 {
    public final List items;
    public final Context context;
    public final Set selectedIds;
    public final List selectionOrder;
    public final SnapshotStateMap loadedByUri;
    public final MutableState reloadKey;
    public final SnapshotStateMap thumbnailByUri;
    public final MutableState selectionState;
    public final MutableState selectionMode;
    public final MutableIntState quota;

    public ItemListContent(List items, Context context, Set selectedIds, List selectionOrder, SnapshotStateMap loadedByUri, MutableState reloadKey, SnapshotStateMap thumbnailByUri, MutableState selectionState, MutableState selectionMode, MutableIntState quota) {
        this.items = items;
        this.context = context;
        this.selectedIds = selectedIds;
        this.selectionOrder = selectionOrder;
        this.loadedByUri = loadedByUri;
        this.reloadKey = reloadKey;
        this.thumbnailByUri = thumbnailByUri;
        this.selectionState = selectionState;
        this.selectionMode = selectionMode;
        this.quota = quota;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope itemScope = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Alignment alignment = Alignment.Companion.getCenter();
        // A zero in bits 6 means the caller did not report whether the scope changed, so
        // composer.changed compares it now and sets 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        // The index gets the same check in bits 48, with 32 for changed and 16 for unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body runs when the masked flags differ from 146 or bit 1 forces it. With an
        // unchanged scope (2) and a changed index (32), bit 16 is missing, the masked value
        // differs from 146 and the cell recomposes.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // index must lie inside items, or get throws.
            MediaItem mediaItem = (MediaItem) this.items.get(index);
            // Group keys and the order of remember calls below must stay as they are. The composer
            // matches remembered slots by position, so reordering them pairs stored values with
            // the wrong calls.
            composer.startReplaceGroup(1060971222);
            Uri uri = mediaItem.uri;
            long duration = mediaItem.duration;
            boolean isVideo = mediaItem.isVideo;
            boolean uriChanged = composer.changed(uri);
            Object rememberedLoaded = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks a slot that was never written, so the state is
            // created on first composition or when the URI changes.
            if (uriChanged || rememberedLoaded == emptyMarker) {
                // Starts true only when loadedByUri maps this URI to Boolean.TRUE; a missing entry
                // or false gives false.
                rememberedLoaded = CodecUtils.createMutableState(ObjectsUtil.areEqual(this.loadedByUri.get(uri), Boolean.TRUE));
                composer.updateRememberedValue(rememberedLoaded);
            }
            MutableState loadedState = (MutableState) rememberedLoaded;
            // The current reloadKey value becomes an effect key, so changing it restarts the load
            // effect for the same URI.
            Integer reloadValue = Integer.valueOf(((Number) this.reloadKey.getValue()).intValue());
            boolean itemChanged = composer.changedInstance(mediaItem);
            Context context = this.context;
            // The non-short-circuit | makes every changed call run, because each one reads and
            // records its own slot; with || a skipped call would shift the slots that follow.
            boolean loadKeysChanged = itemChanged | composer.changedInstance(context) | composer.changed(loadedState);
            Object loadEffect = composer.rememberedValue();
            State loadedFlag;
            // The load effect is rebuilt only when the item, the context or the loaded state
            // instance changes; loadedFlag refers to loadedState on both paths.
            if (!loadKeysChanged && loadEffect != emptyMarker) {
                loadedFlag = loadedState;
            } else {
                Context effectContext = this.context;
                SnapshotStateMap loadedMap = this.loadedByUri;
                MediaItemEffect effect = new MediaItemEffect(mediaItem, loadedMap, effectContext, loadedState, null);
                loadedFlag = loadedState;
                composer.updateRememberedValue(effect);
                loadEffect = effect;
            }
            AppUtils.rememberLaunchedEffectTwoKeys(uri, reloadValue, (Function2) loadEffect, composer);
            boolean uriChangedForThumbnail = composer.changed(uri);
            Object rememberedThumbnail = composer.rememberedValue();
            if (uriChangedForThumbnail || rememberedThumbnail == emptyMarker) {
                // Seeded with the cached bitmap for this URI, which may be null; a null video
                // thumbnail draws nothing later.
                rememberedThumbnail = CodecUtils.createMutableState(this.thumbnailByUri.get(uri));
                composer.updateRememberedValue(rememberedThumbnail);
            }
            MutableState thumbnailState = (MutableState) rememberedThumbnail;
            // Follows the same pattern as the load effect, but the effect receives the thumbnail
            // map and state, and below it is keyed on uri alone.
            boolean thumbnailKeysChanged = composer.changedInstance(mediaItem) | composer.changed(thumbnailState) | composer.changedInstance(context);
            Object thumbnailEffect = composer.rememberedValue();
            if (thumbnailKeysChanged || thumbnailEffect == emptyMarker) {
                Context effectContext = this.context;
                SnapshotStateMap thumbnails = this.thumbnailByUri;
                MediaItemEffect effect = new MediaItemEffect(mediaItem, thumbnails, thumbnailState, effectContext, null);
                composer.updateRememberedValue(effect);
                thumbnailEffect = effect;
            }
            AppUtils.rememberLaunchedEffect(composer, (Function2) thumbnailEffect, uri);
            // Selection is looked up by URI, so items that share a URI share their selected state.
            boolean selected = this.selectedIds.contains(uri);
            Modifier.Companion modifier = Modifier.Companion;
            // The cell fills its grid slot and is shaped with applyShape before its background is
            // drawn.
            Modifier clippedCell = MediaUtils.applyShape(SizeKt.fillMaxSize(modifier, 1.0F), v73.b(4.0f));
            long cellColor = of0.c(0.3f, of0.lightGray);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier cellModifier = ComposeUtils.background(clippedCell, cellColor, shape);
            // The click lambda is rebuilt when the selected flag, the item or the selectionOrder
            // instance changes, and it captures the current selected value; otherwise the stored
            // lambda is reused.
            boolean selectionKeysChanged = composer.changed(selected) | composer.changedInstance(mediaItem) | composer.changedInstance(this.selectionOrder);
            Object rememberedClick = composer.rememberedValue();
            MutableState selectionModeState = this.selectionMode;
            State showSelection;
            // showSelection refers to the selectionMode state on both paths and is read later to
            // decide whether the selection overlay appears.
            if (!selectionKeysChanged && rememberedClick != emptyMarker) {
                showSelection = selectionModeState;
            } else {
                ItemSelectionLambda onClick = new ItemSelectionLambda(selected, this.selectedIds, mediaItem, this.selectionOrder, this.selectionState, selectionModeState, this.quota);
                showSelection = selectionModeState;
                composer.updateRememberedValue(onClick);
                rememberedClick = onClick;
            }
            Modifier clickableCell = LocationHub.clickableWithDefaults(15, (Function0) rememberedClick, cellModifier, null, false);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            // The cell is a box node aligned top-start. It gets a cached measure policy, the
            // current composite key hash and composition locals, and a modifier materialized
            // against this composer.
            MeasurePolicy cellPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int cellHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
            Modifier cellMaterialized = LayoutModifier.materialize(composer, clickableCell);
            Function0 elementKey = ki0.b;
            // Opens the cell node, created when inserting and reused otherwise. It stays open
            // until the endNode near the end, so the thumbnail and overlays below become its
            // children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(elementKey);
            } else {
                composer.useNode();
            }
            // Node properties are written right after the node is opened; for this outer node the
            // key hash goes through setInt and update.
            ResultUtils.set(composer, ki0.f, cellPolicy);
            ResultUtils.set(composer, ki0.e, cellLocals);
            ResultUtils.setInt(composer, Integer.valueOf(cellHash), ki0.g);
            ResultUtils.update(composer, ki0.h);
            ResultUtils.set(composer, ki0.d, cellMaterialized);
            // Both thumbnail paths crop the image to fill the cell.
            ContentScale contentScale = ContentScale.Companion.getCrop();
            // Videos draw only from the remembered bitmap; other items pass a request built by
            // MediaHelpers.resolveThumbnailRequest to sx2.a.
            if (isVideo) {
                // The video path opens two groups, an outer one and one for the bitmap branch, and
                // closes both. The shared key -908412971 marks every empty branch in this method.
                composer.startReplaceGroup(-881367176);
                Bitmap thumbnail = (Bitmap) thumbnailState.getValue();
                if (thumbnail != null) {
                    composer.startReplaceGroup(-881264318);
                    AppUtils.ImageIconLayout(new AndroidImageBitmap(thumbnail), ih3.c, contentScale, composer, 25008);
                } else {
                    composer.startReplaceGroup(-908412971);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-880829171);
                sx2.a(MediaHelpers.resolveThumbnailRequest(context, uri), null, ih3.c, contentScale, composer, 1573296);
                composer.endReplaceGroup();
            }
            BoxScopeInstance contentScopes = BoxScopeInstance.INSTANCE;
            // Video overlays: a circular badge with an icon, centered in the cell, then a duration
            // label at the bottom end when the duration is positive.
            if (isVideo) {
                composer.startReplaceGroup(-880276751);
                Modifier badgeAligned = contentScopes.align(modifier, alignment);
                Modifier badgeModifier = ComposeUtils.background(MediaUtils.applyShape(ih3.k(badgeAligned, 30.0f), v73.circle), of0.c(0.32f, of0.b), shape);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = LayoutModifier.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(elementKey);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, ki0.f, badgePolicy);
                ResultUtils.set(composer, ki0.e, badgeLocals);
                // applyCompositeKeyHash receives the hash and both setters that the outer cell
                // passes separately to setInt and update.
                CompositionStrings.applyCompositeKeyHash(badgeHash, composer, ki0.g, composer, ki0.h);
                ResultUtils.set(composer, ki0.d, badgeMaterialized);
                long iconColor = of0.e;
                pl1.a(IconsDefault.defaultIcon(), null, ih3.k(modifier, 20.0f), iconColor, composer, 3504, 0);
                // Closes the badge node, so the duration box below becomes a sibling inside the
                // cell, not a child of the badge.
                composer.endNode();
                // A duration of zero or less shows no label; positive values are formatted by
                // MediaHelpers.formatDuration.
                if (duration > 0) {
                    composer.startReplaceGroup(-879398366);
                    Modifier durationAligned = contentScopes.align(modifier, Alignment.Companion.getBottomEnd());
                    Modifier durationPadded = MediaUtils.paddingAll(durationAligned, 4.0f);
                    Modifier durationBordered = ComposeUtils.background(MediaUtils.applyShape(durationPadded, v73.b(4.0f)), of0.c(0.45f, of0.b), shape);
                    Modifier durationModifier = MediaUtils.paddingSymmetric(durationBordered, 4.0f, 1.0f);
                    MeasurePolicy durationPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int durationHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap durationLocals = composer.getCurrentCompositionLocalMap();
                    Modifier durationMaterialized = LayoutModifier.materialize(composer, durationModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(elementKey);
                    } else {
                        composer.useNode();
                    }
                    ResultUtils.set(composer, ki0.f, durationPolicy);
                    ResultUtils.set(composer, ki0.e, durationLocals);
                    CompositionStrings.applyCompositeKeyHash(durationHash, composer, ki0.g, composer, ki0.h);
                    ResultUtils.set(composer, ki0.d, durationMaterialized);
                    // The text uses the badge icon's color, size 10 and medium weight.
                    tu3.b(MediaHelpers.formatDuration(duration), null, iconColor, Checks.textSize(10), FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-908412971);
                    composer.endReplaceGroup();
                }
            } else {
                // Non-video items open an empty group, so the endReplaceGroup that follows always
                // has a group to close.
                composer.startReplaceGroup(-908412971);
            }
            composer.endReplaceGroup();
            // Reading the remembered loaded state makes the status icon appear once the load
            // effect sets it true, and the read subscribes this cell to later changes.
            if (((Boolean) loadedFlag.getValue()).booleanValue()) {
                composer.startReplaceGroup(-878355464);
                Modifier statusAligned = contentScopes.align(modifier, Alignment.Companion.getTopEnd());
                Modifier statusPadded = MediaUtils.paddingAll(statusAligned, 4.0f);
                Modifier statusModifier = ComposeUtils.background(MediaUtils.applyShape(ih3.k(statusPadded, 18.0f), v73.circle), of0.c(0.35f, of0.b), shape);
                MeasurePolicy statusPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int statusHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                Modifier statusMaterialized = LayoutModifier.materialize(composer, statusModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(elementKey);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, ki0.f, statusPolicy);
                ResultUtils.set(composer, ki0.e, statusLocals);
                CompositionStrings.applyCompositeKeyHash(statusHash, composer, ki0.g, composer, ki0.h);
                ResultUtils.set(composer, ki0.d, statusMaterialized);
                long statusColor = of0.e;
                // The icon has an empty content description.
                pl1.a(ObjectsUtil.motionIcon(), "", ih3.k(modifier, 12.0f), statusColor, composer, 3504, 0);
                composer.endNode();
            } else {
                composer.startReplaceGroup(-908412971);
            }
            composer.endReplaceGroup();
            // Selection overlays appear only while selectionMode holds true. Selected items get a
            // full-cell tint and a check circle with a check icon; other items get the circle
            // without an icon.
            if (((Boolean) showSelection.getValue()).booleanValue()) {
                composer.startReplaceGroup(-877289684);
                if (selected) {
                    composer.startReplaceGroup(-877279733);
                    BoxKt.Box(ComposeUtils.background(ih3.c, of0.c(0.35f, of0.b), shape), composer, 6);
                } else {
                    composer.startReplaceGroup(-908412971);
                }
                composer.endReplaceGroup();
                Modifier checkAligned = contentScopes.align(modifier, boxAlignment);
                Modifier checkPadded = MediaUtils.paddingAll(checkAligned, 4.0f);
                // The circle fill is FilterPresets.colorPrimary for selected items and an of0.c
                // color otherwise.
                Modifier checkModifier = ComposeUtils.background(MediaUtils.applyShape(ih3.k(checkPadded, 20.0f), v73.circle), selected ? FilterPresets.colorPrimary : of0.c(0.3f, of0.b), shape);
                MeasurePolicy checkPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int checkHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap checkLocals = composer.getCurrentCompositionLocalMap();
                Modifier checkMaterialized = LayoutModifier.materialize(composer, checkModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(elementKey);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, ki0.f, checkPolicy);
                ResultUtils.set(composer, ki0.e, checkLocals);
                CompositionStrings.applyCompositeKeyHash(checkHash, composer, ki0.g, composer, ki0.h);
                ResultUtils.set(composer, ki0.d, checkMaterialized);
                if (selected) {
                    composer.startReplaceGroup(-1871440997);
                    long checkColor = of0.e;
                    pl1.a(ComposeUtils.checkIcon(), null, ih3.k(modifier, 13.0f), checkColor, composer, 3504, 0);
                } else {
                    composer.startReplaceGroup(-1903585765);
                }
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                composer.startReplaceGroup(-908412971);
            }
            composer.endReplaceGroup();
            // Closes the cell node opened before the thumbnail, then the item group 1060971222.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // When nothing changed, the composer keeps this cell's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
