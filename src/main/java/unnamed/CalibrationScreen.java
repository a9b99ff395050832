/*
 * Builds a calibration screen each time Compose calls invoke with a Composer and change flags. The
 * screen has a top bar, then a weighted scrolling column with instructions, two sample slots,
 * sample warnings, a tabbed preview, an estimate button and sliders, then a save button, and a
 * confirm dialog when requested. It holds no state of its own: every value the screen shows or
 * changes lives in MutableState objects handed to the constructor, and writes to them make Compose
 * call invoke again. Click handlers are small objects stored in the composer's remembered slots
 * and rebuilt only when the inputs they capture change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every field is set once from the constructor and only read during composition. The MutableState
 * objects are the screen's shared state. They are captured by the click handlers, so the caller
 * should hand in the same instances on every composition for the handlers that are remembered only
 * once to see current state.
 */
public final class CalibrationScreen implements Function2 {
   public final Function0 onAction;
   public final MutableState showReset;
   public final Context context;
   public final MutableState curveState;
   public final CoroutineScope layoutStyle;
   public final ManagedActivityResultLauncher originalImage;
   /**
    * Shared by both sample pick actions. Each of those actions is rebuilt when this reference
    * object changes instance.
    */
   public final Ref.ObjectRef onImageClick;
   public final ManagedActivityResultLauncher molaImage;
   public final MutableState originalSampleState;
   public final MutableState molaSampleState;
   /**
    * Read as a Number and compared with the tab positions 0, 1 and 2. The preview below switches
    * on the same three values.
    */
   public final MutableState selectedTab;
   /**
    * A Boolean read when choosing the preview bitmap. The press handler on the preview receives
    * this state object.
    */
   public final MutableState useOriginalPreview;
   /**
    * A nullable Bitmap shown for tab 1. While it is null, tab 1 falls back to the bitmap of the
    * mola sample.
    */
   public final MutableState calibratedBitmap;
   /**
    * Read as a list of AdjustmentItem. Each item yields one slider whose value comes from its
    * getter applied to the CalibrationParams held in curveState.
    */
   public final List curveChannels;
   /**
    * Picks the save button's background colour, and is captured by both back handlers together
    * with onAction.
    */
   public final boolean isCalibrating;

   public CalibrationScreen(boolean isCalibrating, Function0 onAction, MutableState showReset, Context context, MutableState curveState, CoroutineScope layoutStyle, ManagedActivityResultLauncher originalImage, Ref.ObjectRef onImageClick, ManagedActivityResultLauncher molaImage, MutableState originalSampleState, MutableState molaSampleState, MutableState selectedTab, MutableState useOriginalPreview, MutableState calibratedBitmap, List curveChannels) {
      super();
      this.isCalibrating = isCalibrating;
      this.onAction = onAction;
      this.showReset = showReset;
      this.context = context;
      this.curveState = curveState;
      this.layoutStyle = layoutStyle;
      this.originalImage = originalImage;
      this.onImageClick = onImageClick;
      this.molaImage = molaImage;
      this.originalSampleState = originalSampleState;
      this.molaSampleState = molaSampleState;
      this.selectedTab = selectedTab;
      this.useOriginalPreview = useOriginalPreview;
      this.calibratedBitmap = calibratedBitmap;
      this.curveChannels = curveChannels;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Shape shape = RectangleShapeKt.getRectangleShape();
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      long secondaryText = PhotoAdjustPanel.trackColor;
      long primaryText = PhotoAdjustPanel.selectedColor;
      Alignment.Vertical alignTop = Alignment.Companion.getTop();
      Arrangement.Horizontal arrangeStart = Arrangement.INSTANCE.getStart();
      Alignment.Vertical alignCenterVertically = Alignment.Companion.getCenterVertically();
      Alignment.Horizontal alignStart = Alignment.Companion.getStart();
      Arrangement.Vertical arrangeTop = Arrangement.INSTANCE.getTop();
      long accent = PhotoAdjustPanel.highlightColor;
      Alignment alignTopStart = Alignment.Companion.getTopStart();
      // When the low two bits of changed equal 2, the caller reports no parameter change. Only in
      // that case may shouldExecute return false, and the final else reuses the previous output
      // instead of emitting again.
      boolean shouldCompose = composer.shouldExecute((changed & 3) != 2, changed & 1);
      Unit unit = Unit.INSTANCE;
      if (shouldCompose) {
         boolean isCalibrating = this.isCalibrating;
         boolean calibratingChanged = composer.changed(isCalibrating);
         Function0 onAction = this.onAction;
         boolean backInvalid = calibratingChanged | composer.changed(onAction);
         Object backCallback = composer.rememberedValue();
         MutableState showReset = this.showReset;
         Object empty = Composer.Companion.getEmpty();
         // Rebuilt when isCalibrating or onAction changed, or on first composition, when the slot
         // still holds the composer's empty marker. showReset is captured but not part of the
         // check.
         if (backInvalid || backCallback == empty) {
            backCallback = new SheetDismissHandler(isCalibrating, onAction, showReset, 1);
            composer.updateRememberedValue(backCallback);
         }
         // System back gets a SheetDismissHandler built from the same captured values as the
         // top-bar arrow's handler; the two differ only in the last constructor argument.
         BackHandlerKt.BackHandler(false, (Function0) backCallback, composer, 0, 1);
         // Both insets are read as padding values. topInset goes into the root modifier.
         // bottomInset is added to the save button's bottom value, so content above the navigation
         // bar moves up by that amount.
         float topInset = f9.calculateTopPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getStatusBars(), composer, 0));
         float bottomInset = f9.calculateBottomPadding(WindowInsetsKt.asPaddingValues(WindowInsetsHolder.Companion.current(composer, 0).getNavigationBars(), composer, 0));
         Modifier rootModifier = f9.W(0.0F, topInset, 0.0F, 0.0F, 13, ai2.r(ih3.c, PhotoAdjustPanel.accentColor, shape));
         MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
         int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
         Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
         li0.V.getClass();
         Function0 nodeFactory = ki0.b;
         // Opens the root column node. A new node is created only while the composer is inserting,
         // which happens on first composition; otherwise the existing node is reused. Its measure
         // policy, composition locals, key hash and materialized modifier are then applied. This
         // node stays open until the endNode just before the dialog, so every child node below
         // must close its own node first.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = ki0.f;
         re4.k(composer, setMeasurePolicy, rootPolicy);
         Function2 setLocals = ki0.e;
         re4.k(composer, setLocals, rootLocals);
         Integer rootKey = rootHash;
         Function2 setCompositeKey = ki0.g;
         re4.g(composer, rootKey, setCompositeKey);
         Function1 setCompositeHash = ki0.h;
         re4.j(composer, setCompositeHash);
         Function2 setModifier = ki0.d;
         re4.k(composer, setModifier, rootMaterialized);

         // Top bar: back button, title and reset
         Modifier modifierBase = Modifier.Companion;
         Modifier topBarModifier = f9.T(SizeKt.fillMaxWidth(modifierBase, 1.0F), 8.0F, 6.0F);
         MeasurePolicy topBarPolicy = RowKt.rowMeasurePolicy(arrangeStart, alignCenterVertically, composer, 48);
         int topBarHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalMap();
         Modifier topBarMaterialized = ComposedModifierKt.materializeModifier(composer, topBarModifier);
         // The top-bar row is a child of the root column and is closed by the endNode after the
         // reset text.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, setMeasurePolicy, topBarPolicy);
         re4.k(composer, setLocals, topBarLocals);
         dc0.m(topBarHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, topBarMaterialized);
         Modifier backButtonModifier = ClipKt.clip(ih3.k(modifierBase, 40.0F), v73.b(20.0F));
         boolean backClickInvalid = composer.changed(isCalibrating) | composer.changed(onAction);
         Object backClick = composer.rememberedValue();
         // Uses the same keys as the system-back handler but needs its own slot, because
         // remembered values are matched by the order in which they are read.
         if (backClickInvalid || backClick == empty) {
            backClick = new SheetDismissHandler(isCalibrating, onAction, showReset, 2);
            composer.updateRememberedValue(backClick);
         }
         Modifier backClickable = ql1.z(15, (Function0) backClick, backButtonModifier, null, false);
         MeasurePolicy backBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignTopStart, false);
         int backBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap backBoxLocals = composer.getCurrentCompositionLocalMap();
         Modifier backBoxMaterialized = ComposedModifierKt.materializeModifier(composer, backClickable);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, setMeasurePolicy, backBoxPolicy);
         re4.k(composer, setLocals, backBoxLocals);
         dc0.m(backBoxHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, backBoxMaterialized);
         // Cached back arrow icon, built on first use
         ImageVector arrowBack = qv.p;
         if (arrowBack == null) {
            ImageVector.Builder iconBuilder = on1.builder("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, false);
            int fillType = p24.a;
            SolidColor fill = dk3.a(of0.b);
            // The path is drawn in a 24 by 24 viewport. It runs as a horizontal bar from x 20 to
            // 7.83 between y 11 and 13, plus two diagonals that meet at the point (4, 12), forming
            // an arrow pointing left.
            PathBuilder path = new PathBuilder();
            path.moveTo(20.0F, 11.0F);
            path.horizontalLineTo(7.83F);
            path.lineToRelative(5.59F, -5.59F);
            path.lineTo(12.0F, 4.0F);
            path.lineToRelative(-8.0F, 8.0F);
            path.lineToRelative(8.0F, 8.0F);
            path.lineToRelative(1.41F, -1.41F);
            path.lineTo(7.83F, 13.0F);
            path.horizontalLineTo(20.0F);
            path.verticalLineToRelative(-2.0F);
            path.close();
            on1.a(iconBuilder, path.getNodes(), 0, fill);
            arrowBack = iconBuilder.build();
            qv.p = arrowBack;
         }
         pl1.a(arrowBack, null, null, primaryText, composer, 3120, 4);
         composer.endNode();
         long titleSize = cw2.m(17);
         FontWeight titleWeight = FontWeight.Companion.getBold();
         // The weight element with fill gives the title all width left in the row, which pushes
         // the reset text to the row's right end.
         tu3.b("对比原相机", new LayoutWeightElement(1.0F, true), primaryText, titleSize, titleWeight, 0L, null, yr3.a(), 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261032);
         long resetSize = cw2.m(14);
         Modifier resetShape = ClipKt.clip(modifierBase, v73.b(8.0F));
         Object resetClick = composer.rememberedValue();
         MutableState curveState = this.curveState;
         // Remembered only on first composition, with no change check, so the DelayTask keeps
         // whichever curveState object was passed then.
         if (resetClick == empty) {
            resetClick = new DelayTask(curveState, 3);
            composer.updateRememberedValue(resetClick);
         }
         tu3.b("恢复默认", f9.T(ql1.z(15, (Function0) resetClick, resetShape, null, false), 10.0F, 8.0F), secondaryText, resetSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
         composer.endNode();

         // Scrollable content
         Modifier scrollModifier = f9.U(ur1.Q(new LayoutWeightElement(1.0F, true), ur1.K(composer), true), 16.0F, 0.0F, 2);
         MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
         int scrollHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
         Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, setMeasurePolicy, scrollPolicy);
         re4.k(composer, setLocals, scrollLocals);
         dc0.m(scrollHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, scrollMaterialized);
         tu3.b("用原相机和 Mola 在同一位置、同一构图各拍一张（Mola 请关掉滤镜和调色），放进下面两个槽位对照着调。不放样片也能直接拖滑块。保存后对取景、照片、视频都生效。", null, secondaryText, cw2.l(12.5), null, 0L, null, null, cw2.m(18), 0, false, 0, 0, null, composer, 24966, 48, 260074);
         i23.a(composer, ih3.f(modifierBase, 12.0F));

         // Sample slots
         MeasurePolicy samplesPolicy = RowKt.rowMeasurePolicy(fi.a(10.0F), alignTop, composer, 6);
         int samplesHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap samplesLocals = composer.getCurrentCompositionLocalMap();
         Modifier samplesMaterialized = ComposedModifierKt.materializeModifier(composer, modifierBase);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, setMeasurePolicy, samplesPolicy);
         re4.k(composer, setLocals, samplesLocals);
         dc0.m(samplesHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, samplesMaterialized);
         MutableState originalSampleState = this.originalSampleState;
         ImageSource originalSample = (ImageSource) originalSampleState.getValue();
         // Both slots carry weight 1 with fill, so they split the row's width equally whether or
         // not a sample is loaded.
         Modifier originalSlotModifier = new LayoutWeightElement(1.0F, true);
         ManagedActivityResultLauncher originalImage = this.originalImage;
         boolean originalImageChanged = composer.changedInstance(originalImage);
         Ref.ObjectRef onImageClick = this.onImageClick;
         boolean originalPickInvalid = originalImageChanged | composer.changedInstance(onImageClick);
         Object originalPick = composer.rememberedValue();
         // Rebuilt when the launcher or the shared onImageClick reference changes instance. The
         // mola slot's action below differs only in its launcher and its last constructor
         // argument.
         if (originalPickInvalid || originalPick == empty) {
            originalPick = new SamplePickAction(originalImage, onImageClick, 0);
            composer.updateRememberedValue(originalPick);
         }
         PhotoAdjustPanel.ImagePickerPlaceholder("原相机样片", originalSample, originalSlotModifier, (Function0) originalPick, composer, 6);
         MutableState molaSampleState = this.molaSampleState;
         ImageSource molaSample = (ImageSource) molaSampleState.getValue();
         Modifier molaSlotModifier = new LayoutWeightElement(1.0F, true);
         ManagedActivityResultLauncher molaImage = this.molaImage;
         boolean molaPickInvalid = composer.changedInstance(molaImage) | composer.changedInstance(onImageClick);
         Object molaPick = composer.rememberedValue();
         if (molaPickInvalid || molaPick == empty) {
            molaPick = new SamplePickAction(molaImage, onImageClick, 1);
            composer.updateRememberedValue(molaPick);
         }
         PhotoAdjustPanel.ImagePickerPlaceholder("Mola 样片", molaSample, molaSlotModifier, (Function0) molaPick, composer, 6);
         composer.endNode();

         // Warnings reported for the loaded samples
         composer.startReplaceGroup(443864948);
         ImageSource originalValue = (ImageSource) originalSampleState.getValue();
         String originalWarning = originalValue != null ? originalValue.warning : null;
         ImageSource molaValue = (ImageSource) molaSampleState.getValue();
         List warnings = ArraysKt.filterNotNull(new String[]{originalWarning, molaValue != null ? molaValue.warning : null});
         int warningCount = warnings.size();
         // Each warning adds a spacer and then its text, prefixed with a warning sign, in
         // labelColor.
         for (int index = 0; index < warningCount; index++) {
            String warning = (String) warnings.get(index);
            i23.a(composer, ih3.f(modifierBase, 6.0F));
            tu3.b("⚠ " + warning, null, PhotoAdjustPanel.labelColor, cw2.m(12), null, 0L, null, null, cw2.m(16), 0, false, 0, 0, null, composer, 24960, 48, 260074);
         }
         composer.endReplaceGroup();

         // Comparison preview with tabs
         if ((ImageSource) originalSampleState.getValue() != null || (ImageSource) molaSampleState.getValue() != null) {
            composer.startReplaceGroup(875245465);
            i23.a(composer, ih3.f(modifierBase, 12.0F));
            Modifier tabsModifier = ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifierBase, 1.0F), v73.b(10.0F)), ColorKt.Color(4293978843L), shape);
            MeasurePolicy tabsPolicy = RowKt.rowMeasurePolicy(arrangeStart, alignTop, composer, 0);
            int tabsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tabsLocals = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ComposedModifierKt.materializeModifier(composer, tabsModifier);
            li0.V.getClass();
            Function0 tabsNodeFactory = ki0.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(tabsNodeFactory);
            } else {
               composer.useNode();
            }
            re4.k(composer, ki0.f, tabsPolicy);
            re4.k(composer, ki0.e, tabsLocals);
            re4.g(composer, tabsHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, tabsMaterialized);
            composer.startReplaceGroup(-1132037548);
            // Three fixed labels. Their positions are the values selectedTab is compared with.
            Iterator tabIterator = ((Iterable) CollectionsKt.listOf(new String[]{"原相机", "Mola 校准后", "Mola 原样"})).iterator();
            int tabIndex = 0;
            MutableState selectedTab;
            while (true) {
               boolean hasNext = tabIterator.hasNext();
               selectedTab = this.selectedTab;
               if (!hasNext) {
                  break;
               }
               Object next = tabIterator.next();
               int nextIndex = tabIndex + 1;
               // Guards against the index wrapping past Int.MAX_VALUE. With three labels it never
               // throws.
               if (tabIndex < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               String tabLabel = (String) next;
               // The first tab needs the original sample, the others the Mola sample
               boolean tabEnabled;
               if (tabIndex == 0 ? (ImageSource) originalSampleState.getValue() != null : (ImageSource) molaSampleState.getValue() != null) {
                  tabEnabled = true;
               } else {
                  tabEnabled = false;
               }
               int selected;
               // A tab counts as selected whenever selectedTab equals its position, even if that
               // tab is disabled. For example, selectedTab 0 with only a mola sample loaded
               // highlights a disabled tab.
               if (((Number) selectedTab.getValue()).intValue() == tabIndex) {
                  selected = 1;
               } else {
                  selected = 0;
               }
               // A selected tab gets the accent background; any other tab gets of0.h.
               Modifier tabModifier = ai2.r(ClipKt.clip(f9.S(new LayoutWeightElement(1.0F, true), 3.0F), v73.b(8.0F)), selected != 0 ? accent : of0.h, shape);
               boolean indexChanged = composer.changed(tabIndex);
               Object tabClick = composer.rememberedValue();
               // Keyed only on the tab index. selectedTab is captured with no change check.
               if (indexChanged || tabClick == empty) {
                  tabClick = new TabSelectAction(tabIndex, selectedTab, 0);
                  composer.updateRememberedValue(tabClick);
               }
               // tabEnabled is passed at this position of the clickable call. Every other button
               // on this screen passes false there.
               Modifier tabClickable = f9.U(ql1.z(14, (Function0) tabClick, tabModifier, null, tabEnabled), 0.0F, 7.0F, 1);
               MeasurePolicy tabBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignTopStart, false);
               int tabHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap tabLocals = composer.getCurrentCompositionLocalMap();
               Modifier tabMaterialized = ComposedModifierKt.materializeModifier(composer, tabClickable);
               li0.V.getClass();
               Function0 tabNodeFactory = ki0.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(tabNodeFactory);
               } else {
                  composer.useNode();
               }
               re4.k(composer, ki0.f, tabBoxPolicy);
               re4.k(composer, ki0.e, tabLocals);
               re4.g(composer, tabHash, ki0.g);
               re4.j(composer, ki0.h);
               re4.k(composer, ki0.d, tabMaterialized);
               long tabTextSize = cw2.l(12.5);
               // The text colour has three cases: of0.e when selected, primaryText when enabled,
               // and of0.c(0.5F, trackColor) when disabled. Selection also switches the weight
               // from normal to semibold.
               tu3.b(tabLabel, null, selected != 0 ? of0.e : tabEnabled ? primaryText : of0.c(0.5F, PhotoAdjustPanel.trackColor), tabTextSize, selected != 0 ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
               composer.endNode();
               tabIndex = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            i23.a(composer, ih3.f(modifierBase, 8.0F));
            MutableState useOriginalPreview = this.useOriginalPreview;
            // Holding the preview shows the original sample; otherwise the selected tab decides
            Bitmap previewBitmap;
            // The inner null check reads the state a second time, so a value cleared between the
            // two reads gives null rather than a crash.
            if ((Boolean) useOriginalPreview.getValue() && (ImageSource) originalSampleState.getValue() != null) {
               ImageSource sample = (ImageSource) originalSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            } else if (((Number) selectedTab.getValue()).intValue() == 0) {
               ImageSource sample = (ImageSource) originalSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            } else if (((Number) selectedTab.getValue()).intValue() == 1) {
               previewBitmap = (Bitmap) this.calibratedBitmap.getValue();
               if (previewBitmap == null) {
                  ImageSource sample = (ImageSource) molaSampleState.getValue();
                  if (sample != null) {
                     previewBitmap = sample.bitmap;
                  } else {
                     previewBitmap = null;
                  }
               }
            } else {
               ImageSource sample = (ImageSource) molaSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            }
            // A null bitmap draws nothing; for example, tab 0 selected with only the mola sample
            // loaded. The two branches use different group keys, so Compose treats the empty and
            // drawn cases as separate groups.
            if (previewBitmap == null) {
               composer.startReplaceGroup(877021919);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(877021920);
               ImageBitmap imageBitmap = new AndroidImageBitmap(previewBitmap);
               Modifier previewWidth = SizeKt.fillMaxWidth(modifierBase, 1.0F);
               float width = previewBitmap.getWidth();
               int height = previewBitmap.getHeight();
               // The ratio is width over height, with height floored at 1 so that a zero height
               // cannot divide by zero. A 4000 by 3000 bitmap gives about 1.333, and a 4000 by 0
               // one gives 4000.
               Modifier previewModifier = ClipKt.clip(v52.m(previewWidth, width / (height < 1 ? 1 : height)), v73.b(12.0F));
               Object pressHandler = composer.rememberedValue();
               // Remembered once. pointerInput is keyed on Unit, which never changes, so its
               // handler keeps running across recompositions instead of restarting each time.
               if (pressHandler == empty) {
                  pressHandler = new PressPreviewHandler(useOriginalPreview, 0);
                  composer.updateRememberedValue(pressHandler);
               }
               AppUtils.ImageIconLayout(imageBitmap, SuspendingPointerInputFilterKt.pointerInput(previewModifier, unit, (PointerInputEventHandler) pressHandler), ContentScale.Companion.getFit(), composer, 24624);
               composer.endReplaceGroup();
            }
            // The hint appears only when both samples exist. Each branch opens a group that the
            // next endReplaceGroup closes, and the call after that closes the preview block's
            // group.
            if ((ImageSource) originalSampleState.getValue() != null && (ImageSource) molaSampleState.getValue() != null) {
               composer.startReplaceGroup(877931863);
               i23.a(composer, ih3.f(modifierBase, 4.0F));
               tu3.b("按住画面临时查看原相机", null, PhotoAdjustPanel.trackColor, cw2.m(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
               composer.startReplaceGroup(862594644);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(862594644);
            composer.endReplaceGroup();
         }

         // One-tap estimate button, highlighted once both samples are loaded
         i23.a(composer, ih3.f(modifierBase, 14.0F));
         int bothSamples;
         // Computed once and then reused for the estimate button's background, icon tint and label
         // colour.
         if ((ImageSource) originalSampleState.getValue() != null && (ImageSource) molaSampleState.getValue() != null) {
            bothSamples = 1;
         } else {
            bothSamples = 0;
         }
         Modifier estimateModifier = ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifierBase, 1.0F), v73.b(12.0F)), bothSamples != 0 ? of0.c(0.14F, PhotoAdjustPanel.highlightColor) : ColorKt.Color(4293978843L), shape);
         Context context = this.context;
         boolean contextChanged = composer.changedInstance(context);
         CoroutineScope layoutStyle = this.layoutStyle;
         boolean estimateInvalid = contextChanged | composer.changedInstance(layoutStyle);
         Object estimateClick = composer.rememberedValue();
         // Rebuilt when context or layoutStyle changes instance. The two sample states and
         // curveState are captured with no change check, so the action sees whichever values they
         // hold when it runs.
         if (estimateInvalid || estimateClick == empty) {
            EstimateAction estimateAction = new EstimateAction(0, layoutStyle, originalSampleState, molaSampleState, curveState, context);
            composer.updateRememberedValue(estimateAction);
            estimateClick = estimateAction;
         }
         Modifier estimateClickable = f9.U(ql1.z(15, (Function0) estimateClick, estimateModifier, null, false), 0.0F, 11.0F, 1);
         // Centred on both axes, so the icon, the spacer and the label sit together in the middle
         // of the full-width button.
         MeasurePolicy estimatePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignCenterVertically, composer, 54);
         int estimateHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap estimateLocals = composer.getCurrentCompositionLocalMap();
         Modifier estimateMaterialized = ComposedModifierKt.materializeModifier(composer, estimateClickable);
         li0.V.getClass();
         nodeFactory = ki0.b;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         setMeasurePolicy = ki0.f;
         re4.k(composer, setMeasurePolicy, estimatePolicy);
         setLocals = ki0.e;
         re4.k(composer, setLocals, estimateLocals);
         Integer estimateKey = estimateHash;
         setCompositeKey = ki0.g;
         re4.g(composer, estimateKey, setCompositeKey);
         setCompositeHash = ki0.h;
         re4.j(composer, setCompositeHash);
         setModifier = ki0.d;
         re4.k(composer, setModifier, estimateMaterialized);
         ImageVector estimateIcon = f52.v();
         long iconTint = bothSamples != 0 ? accent : secondaryText;
         pl1.a(estimateIcon, null, ih3.k(modifierBase, 18.0F), iconTint, composer, 432, 0);
         i23.a(composer, ih3.o(modifierBase, 6.0F));
         long labelColor = bothSamples != 0 ? primaryText : secondaryText;
         long labelSize = cw2.m(14);
         FontWeight labelWeight = FontWeight.Companion.getSemiBold();
         // Another name for curveState, used by the sliders and by the save action.
         MutableState curveParams = curveState;
         tu3.b("一键估算", null, labelColor, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
         e00.v(composer, true, modifierBase, 14.0F, composer);

         // Adjustment sliders
         Modifier slidersModifier = f9.T(ai2.r(ClipKt.clip(SizeKt.fillMaxWidth(modifierBase, 1.0F), v73.b(18.0F)), PhotoAdjustPanel.contentColor, shape), 14.0F, 8.0F);
         MeasurePolicy slidersPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
         int slidersHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap slidersLocals = composer.getCurrentCompositionLocalMap();
         Modifier slidersMaterialized = ComposedModifierKt.materializeModifier(composer, slidersModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, setMeasurePolicy, slidersPolicy);
         re4.k(composer, setLocals, slidersLocals);
         dc0.m(slidersHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, slidersMaterialized);
         composer.startReplaceGroup(-1750193925);
         // One slider per item. Reading curveParams here, during composition, subscribes this
         // invoke to that state, so any write to the params recomposes every slider with its new
         // value.
         for (AdjustmentItem item : (List<AdjustmentItem>) this.curveChannels) {
            float value = ((Number) item.getter.invoke((CalibrationParams) curveParams.getValue())).floatValue();
            boolean itemChanged = composer.changed(item);
            Object onValueChange = composer.rememberedValue();
            // Keyed on the item, so each slider keeps its own remembered callback. curveParams is
            // captured with no change check.
            if (itemChanged || onValueChange == empty) {
               onValueChange = new FaceCallback(6, item, curveParams);
               composer.updateRememberedValue(onValueChange);
            }
            PhotoAdjustPanel.AdjustmentSlider(item, value, (Function1) onValueChange, composer, 0);
         }
         composer.endReplaceGroup();
         composer.endNode();
         i23.a(composer, ih3.f(modifierBase, 8.0F));
         tu3.b("点数值可单独复位 · 开着滤镜或调色时，只有曝光、黑点、Gamma、饱和度、锐度生效", null, PhotoAdjustPanel.trackColor, cw2.m(11), null, 0L, null, null, cw2.m(15), 0, false, 0, 0, null, composer, 24966, 48, 260074);
         i23.a(composer, ih3.f(modifierBase, 16.0F));
         composer.endNode();

         // Save button, dimmed while not calibrating
         Modifier saveModifier = ai2.r(ClipKt.clip(f9.V(SizeKt.fillMaxWidth(modifierBase, 1.0F), 16.0F, 8.0F, 16.0F, 12.0F + bottomInset), v73.b(14.0F)), !isCalibrating ? of0.c(0.45F, PhotoAdjustPanel.highlightColor) : accent, shape);
         boolean saveInvalid = composer.changedInstance(context) | composer.changed(onAction);
         Object saveClick = composer.rememberedValue();
         // Rebuilt when context or onAction changes. It captures the curveParams state object
         // itself rather than a copy of its current value.
         if (saveInvalid || saveClick == empty) {
            saveClick = new MultiTaskRunnable(context, onAction, curveParams, 4);
            composer.updateRememberedValue(saveClick);
         }
         Modifier saveClickable = f9.U(ql1.z(15, (Function0) saveClick, saveModifier, null, false), 0.0F, 14.0F, 1);
         MeasurePolicy saveBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignTopStart, false);
         int saveHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap saveLocals = composer.getCurrentCompositionLocalMap();
         Modifier saveMaterialized = ComposedModifierKt.materializeModifier(composer, saveClickable);
         li0.V.getClass();
         Function0 saveNodeFactory = ki0.b;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(saveNodeFactory);
         } else {
            composer.useNode();
         }
         re4.k(composer, ki0.f, saveBoxPolicy);
         re4.k(composer, ki0.e, saveLocals);
         re4.g(composer, saveHash, ki0.g);
         re4.j(composer, ki0.h);
         re4.k(composer, ki0.d, saveMaterialized);
         long white = of0.e;
         tu3.b("保存", null, white, cw2.m(15), FontWeight.Companion.getBold(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
         composer.endNode();
         // Closes the root column. The dialog below is emitted after it, as a sibling outside the
         // column.
         composer.endNode();

         // Confirmation dialog
         if ((Boolean) showReset.getValue()) {
            composer.startReplaceGroup(-1412148515);
            Object dismiss = composer.rememberedValue();
            // Remembered once with no change check. It captures the showReset object from first
            // composition.
            if (dismiss == empty) {
               dismiss = new DelayTask(showReset, 4);
               composer.updateRememberedValue(dismiss);
            }
            // The confirm content captures onAction and showReset; the dismiss content captures
            // only showReset.
            fu1.a((Function0) dismiss, ai2.P(948097095, new ConfirmButtonContent(onAction, showReset, 0), composer), null, ai2.P(1446653897, new DismissButtonContent(showReset, 0), composer),
                  fu1.d, fu1.e, null, white, 0L, 0L, 0L, null, composer, 102435894, 16020);
            composer.endReplaceGroup();
            return unit;
         }
         composer.startReplaceGroup(-1430993880);
         composer.endReplaceGroup();
         return unit;
      }
      composer.skipToGroupEnd();
      return unit;
   }
}
