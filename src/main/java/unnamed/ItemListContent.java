package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements QuadFunction {
    public final List items;
    public final Context context;
    public final IdSet selectedIds;
    public final List selectionOrder;
    public final SnapshotStateMap loadedByUri;
    public final MutableState reloadKey;
    public final SnapshotStateMap thumbnailByUri;
    public final MutableState selectionState;
    public final MutableState selectionMode;
    public final IllustrateQuota quota;

    public ItemListContent(List items, Context context, IdSet selectedIds, List selectionOrder, SnapshotStateMap loadedByUri, MutableState reloadKey, SnapshotStateMap thumbnailByUri, MutableState selectionState, MutableState selectionMode, IllustrateQuota quota) {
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
        ItemScope itemScope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Alignment alignment = CameraHelper.f;
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if (composer.T(changed & 1, (changed & 147) != 146)) {
            MediaItem mediaItem = (MediaItem) this.items.get(index);
            composer.c0(1060971222);
            Uri uri = mediaItem.uri;
            long duration = mediaItem.duration;
            boolean isVideo = mediaItem.isVideo;
            boolean uriChanged = composer.f(uri);
            Object rememberedLoaded = composer.Q();
            Token emptyMarker = ComposerEmpty.EMPTY;
            if (uriChanged || rememberedLoaded == emptyMarker) {
                rememberedLoaded = CodecUtils.createMutableState(ObjectsUtil.orDefault(this.loadedByUri.get(uri), Boolean.TRUE));
                composer.m0(rememberedLoaded);
            }
            MutableState loadedState = (MutableState) rememberedLoaded;
            Integer reloadValue = Integer.valueOf(((Number) this.reloadKey.getValue()).intValue());
            boolean itemChanged = composer.h(mediaItem);
            Context context = this.context;
            boolean loadKeysChanged = itemChanged | composer.h(context) | composer.f(loadedState);
            Object loadEffect = composer.Q();
            ReadableState loadedFlag;
            if (!loadKeysChanged && loadEffect != emptyMarker) {
                loadedFlag = loadedState;
            } else {
                Context effectContext = this.context;
                SnapshotStateMap loadedMap = this.loadedByUri;
                MediaItemEffect effect = new MediaItemEffect(mediaItem, loadedMap, effectContext, loadedState, null);
                loadedFlag = loadedState;
                composer.m0(effect);
                loadEffect = effect;
            }
            AppUtils.rememberLaunchedEffectTwoKeys(uri, reloadValue, (Function2) loadEffect, composer);
            boolean uriChangedForThumbnail = composer.f(uri);
            Object rememberedThumbnail = composer.Q();
            if (uriChangedForThumbnail || rememberedThumbnail == emptyMarker) {
                rememberedThumbnail = CodecUtils.createMutableState(this.thumbnailByUri.get(uri));
                composer.m0(rememberedThumbnail);
            }
            MutableState thumbnailState = (MutableState) rememberedThumbnail;
            boolean thumbnailKeysChanged = composer.h(mediaItem) | composer.f(thumbnailState) | composer.h(context);
            Object thumbnailEffect = composer.Q();
            if (thumbnailKeysChanged || thumbnailEffect == emptyMarker) {
                Context effectContext = this.context;
                SnapshotStateMap thumbnails = this.thumbnailByUri;
                MediaItemEffect effect = new MediaItemEffect(mediaItem, thumbnails, thumbnailState, effectContext, null);
                composer.m0(effect);
                thumbnailEffect = effect;
            }
            AppUtils.rememberLaunchedEffect(composer, (Function2) thumbnailEffect, uri);
            boolean selected = this.selectedIds.contains(uri);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier clippedCell = MediaUtils.withShape(MathUtils.fillMaxSize(modifier, 1.0F), CornerShapes.allCorners(4.0f));
            long cellColor = ColorKt.c(0.3f, ColorKt.d);
            BorderStroke shape = CameraOverlays.cardShape;
            Modifier cellModifier = ComposeUtils.border(clippedCell, cellColor, shape);
            boolean selectionKeysChanged = composer.g(selected) | composer.h(mediaItem) | composer.h(this.selectionOrder);
            Object rememberedClick = composer.Q();
            MutableState selectionModeState = this.selectionMode;
            ReadableState showSelection;
            if (!selectionKeysChanged && rememberedClick != emptyMarker) {
                showSelection = selectionModeState;
            } else {
                ItemSelectionLambda onClick = new ItemSelectionLambda(selected, this.selectedIds, mediaItem, this.selectionOrder, this.selectionState, selectionModeState, this.quota);
                showSelection = selectionModeState;
                composer.m0(onClick);
                rememberedClick = onClick;
            }
            Modifier clickableCell = LocationHub.focusableTag(15, (Function0) rememberedClick, cellModifier, null, false);
            Alignment boxAlignment = CameraHelper.b;
            MeasurePolicy cellPolicy = LayoutFactory.boxMeasurePolicy(boxAlignment, false);
            int cellHash = Long.hashCode(composer.T);
            Layer cellLocals = composer.l();
            Modifier cellMaterialized = LayoutModifier.materialize(composer, clickableCell);
            ElementKey elementKey = ComposeUiNode.CONSTRUCTOR;
            composer.g0();
            if (composer.S) {
                composer.k(elementKey);
            } else {
                composer.p0();
            }
            ResultUtils.set(composer, ComposeUiNode.SET_MEASURE_POLICY, cellPolicy);
            ResultUtils.set(composer, ComposeUiNode.SET_DENSITY, cellLocals);
            ResultUtils.setInt(composer, Integer.valueOf(cellHash), ComposeUiNode.SET_LAYOUT_DIRECTION);
            ResultUtils.init(composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH);
            ResultUtils.set(composer, ComposeUiNode.SET_MODIFIER, cellMaterialized);
            Token contentScale = ContentScales.DEFAULT;
            if (isVideo) {
                composer.c0(-881367176);
                Bitmap thumbnail = (Bitmap) thumbnailState.getValue();
                if (thumbnail != null) {
                    composer.c0(-881264318);
                    AppUtils.ImageIconLayout(new BitmapImage(thumbnail), SizeKt.FILL, contentScale, composer, 25008);
                } else {
                    composer.c0(-908412971);
                }
                composer.p(false);
                composer.p(false);
            } else {
                composer.c0(-880829171);
                ImageLoader.load(MediaHelpers.resolveThumbnailRequest(context, uri), null, SizeKt.FILL, contentScale, composer, 1573296);
                composer.p(false);
            }
            ContentScopes contentScopes = ContentScopes.INSTANCE;
            if (isVideo) {
                composer.c0(-880276751);
                Modifier badgeAligned = contentScopes.align(modifier, alignment);
                Modifier badgeModifier = ComposeUtils.border(MediaUtils.withShape(SizeKt.size(badgeAligned, 30.0f), CornerShapes.defaultShape), ColorKt.c(0.32f, ColorKt.surfaceTint), shape);
                MeasurePolicy badgePolicy = LayoutFactory.boxMeasurePolicy(alignment, false);
                int badgeHash = Long.hashCode(composer.T);
                Layer badgeLocals = composer.l();
                Modifier badgeMaterialized = LayoutModifier.materialize(composer, badgeModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(elementKey);
                } else {
                    composer.p0();
                }
                ResultUtils.set(composer, ComposeUiNode.SET_MEASURE_POLICY, badgePolicy);
                ResultUtils.set(composer, ComposeUiNode.SET_DENSITY, badgeLocals);
                CompositionStrings.updateKeyHash(badgeHash, composer, ComposeUiNode.SET_LAYOUT_DIRECTION, composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH);
                ResultUtils.set(composer, ComposeUiNode.SET_MODIFIER, badgeMaterialized);
                long iconColor = ColorKt.onSurface;
                PainterKt.ContentPainter(IconsDefault.defaultIcon(), null, SizeKt.size(modifier, 20.0f), iconColor, composer, 3504, 0);
                composer.p(true);
                if (duration > 0) {
                    composer.c0(-879398366);
                    Modifier durationAligned = contentScopes.align(modifier, CameraHelper.j);
                    Modifier durationPadded = MediaUtils.paddingAll(durationAligned, 4.0f);
                    Modifier durationBordered = ComposeUtils.border(MediaUtils.withShape(durationPadded, CornerShapes.allCorners(4.0f)), ColorKt.c(0.45f, ColorKt.surfaceTint), shape);
                    Modifier durationModifier = MediaUtils.paddingSymmetric(durationBordered, 4.0f, 1.0f);
                    MeasurePolicy durationPolicy = LayoutFactory.boxMeasurePolicy(boxAlignment, false);
                    int durationHash = Long.hashCode(composer.T);
                    Layer durationLocals = composer.l();
                    Modifier durationMaterialized = LayoutModifier.materialize(composer, durationModifier);
                    composer.g0();
                    if (composer.S) {
                        composer.k(elementKey);
                    } else {
                        composer.p0();
                    }
                    ResultUtils.set(composer, ComposeUiNode.SET_MEASURE_POLICY, durationPolicy);
                    ResultUtils.set(composer, ComposeUiNode.SET_DENSITY, durationLocals);
                    CompositionStrings.updateKeyHash(durationHash, composer, ComposeUiNode.SET_LAYOUT_DIRECTION, composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH);
                    ResultUtils.set(composer, ComposeUiNode.SET_MODIFIER, durationMaterialized);
                    TextKt.Text(MediaHelpers.formatDuration(duration), null, iconColor, Checks.textUnit(10), FontWeight.MediumAlias, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.c0(-908412971);
                    composer.p(false);
                }
            } else {
                composer.c0(-908412971);
            }
            composer.p(false);
            if (((Boolean) loadedFlag.getValue()).booleanValue()) {
                composer.c0(-878355464);
                Modifier statusAligned = contentScopes.align(modifier, CameraHelper.d);
                Modifier statusPadded = MediaUtils.paddingAll(statusAligned, 4.0f);
                Modifier statusModifier = ComposeUtils.border(MediaUtils.withShape(SizeKt.size(statusPadded, 18.0f), CornerShapes.defaultShape), ColorKt.c(0.35f, ColorKt.surfaceTint), shape);
                MeasurePolicy statusPolicy = LayoutFactory.boxMeasurePolicy(alignment, false);
                int statusHash = Long.hashCode(composer.T);
                Layer statusLocals = composer.l();
                Modifier statusMaterialized = LayoutModifier.materialize(composer, statusModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(elementKey);
                } else {
                    composer.p0();
                }
                ResultUtils.set(composer, ComposeUiNode.SET_MEASURE_POLICY, statusPolicy);
                ResultUtils.set(composer, ComposeUiNode.SET_DENSITY, statusLocals);
                CompositionStrings.updateKeyHash(statusHash, composer, ComposeUiNode.SET_LAYOUT_DIRECTION, composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH);
                ResultUtils.set(composer, ComposeUiNode.SET_MODIFIER, statusMaterialized);
                long statusColor = ColorKt.onSurface;
                PainterKt.ContentPainter(StatusIcons.badgeIcon(), "", SizeKt.size(modifier, 12.0f), statusColor, composer, 3504, 0);
                composer.p(true);
            } else {
                composer.c0(-908412971);
            }
            composer.p(false);
            if (((Boolean) showSelection.getValue()).booleanValue()) {
                composer.c0(-877289684);
                if (selected) {
                    composer.c0(-877279733);
                    LayoutFactory.Divider(ComposeUtils.border(SizeKt.FILL, ColorKt.c(0.35f, ColorKt.surfaceTint), shape), composer, 6);
                } else {
                    composer.c0(-908412971);
                }
                composer.p(false);
                Modifier checkAligned = contentScopes.align(modifier, boxAlignment);
                Modifier checkPadded = MediaUtils.paddingAll(checkAligned, 4.0f);
                Modifier checkModifier = ComposeUtils.border(MediaUtils.withShape(SizeKt.size(checkPadded, 20.0f), CornerShapes.defaultShape), selected ? AlphaValues.DISABLED : ColorKt.c(0.3f, ColorKt.surfaceTint), shape);
                MeasurePolicy checkPolicy = LayoutFactory.boxMeasurePolicy(alignment, false);
                int checkHash = Long.hashCode(composer.T);
                Layer checkLocals = composer.l();
                Modifier checkMaterialized = LayoutModifier.materialize(composer, checkModifier);
                composer.g0();
                if (composer.S) {
                    composer.k(elementKey);
                } else {
                    composer.p0();
                }
                ResultUtils.set(composer, ComposeUiNode.SET_MEASURE_POLICY, checkPolicy);
                ResultUtils.set(composer, ComposeUiNode.SET_DENSITY, checkLocals);
                CompositionStrings.updateKeyHash(checkHash, composer, ComposeUiNode.SET_LAYOUT_DIRECTION, composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH);
                ResultUtils.set(composer, ComposeUiNode.SET_MODIFIER, checkMaterialized);
                if (selected) {
                    composer.c0(-1871440997);
                    long checkColor = ColorKt.onSurface;
                    PainterKt.ContentPainter(ComposeUtils.checkIcon(), null, SizeKt.size(modifier, 13.0f), checkColor, composer, 3504, 0);
                } else {
                    composer.c0(-1903585765);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.c0(-908412971);
            }
            composer.p(false);
            composer.p(true);
            composer.p(false);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
