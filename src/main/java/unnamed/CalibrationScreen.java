package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the calibration screen as one tree of nodes: top bar, sample slots, preview tabs, estimate
 * button, sliders, save button and a dialog. The state holders are read inside invoke, so each
 * call shows their current values.
 */
public final class CalibrationScreen implements Function2 {
   public final Function0 onAction;
   public final ld2 showReset;
   public final Context context;
   public final ld2 curveState;
   public final CoroutineScope layoutStyle;
   public final h52 originalImage;
   public final is2 onImageClick;
   public final h52 molaImage;
   public final ld2 originalSampleState;
   public final ld2 molaSampleState;
   public final ld2 selectedTab;
   public final ld2 useOriginalPreview;
   public final ld2 calibratedBitmap;
   public final List curveChannels;
   public final boolean isCalibrating;

   public CalibrationScreen(boolean isCalibrating, Function0 onAction, ld2 showReset, Context context, ld2 curveState, CoroutineScope layoutStyle, h52 originalImage, is2 onImageClick, h52 molaImage, ld2 originalSampleState, ld2 molaSampleState, ld2 selectedTab, ld2 useOriginalPreview, ld2 calibratedBitmap, List curveChannels) {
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
      gj1 shape = sx.m;
      gj0 composer = (gj0) composerArg;
      int changed = (Integer) changedArg;
      long secondaryText = PhotoAdjustPanel.secondaryTextColor;
      long primaryText = PhotoAdjustPanel.primaryTextColor;
      du alignTop = n6.k;
      ci arrangeStart = f52.b;
      du alignCenterVertically = n6.l;
      cu alignStart = n6.n;
      di arrangeTop = f52.d;
      long accent = PhotoAdjustPanel.accentColor;
      eu alignTopStart = n6.f;
      boolean shouldCompose = composer.T(changed & 1, (changed & 3) != 2);
      Unit unit = Unit.INSTANCE;
      if (shouldCompose) {
         boolean isCalibrating = this.isCalibrating;
         boolean calibratingChanged = composer.g(isCalibrating);
         Function0 onAction = this.onAction;
         boolean backInvalid = calibratingChanged | composer.f(onAction);
         Object backCallback = composer.Q();
         ld2 showReset = this.showReset;
         u74 empty = oi0.a;
         // The stored back callback is rebuilt only when isCalibrating or onAction changed or
         // nothing is stored yet. showReset is not part of that check, so a new showReset instance
         // keeps the old callback.
         if (backInvalid || backCallback == empty) {
            backCallback = new BackPressAction(isCalibrating, onAction, showReset, 1);
            composer.m0(backCallback);
         }
         // The system back handler uses BackPressAction variant 1, while the on-screen arrow at
         // the top uses variant 2. Keep both built from the same three values.
         oz3.a(false, (Function0) backCallback, composer, 0, 1);
         WeakHashMap insetsHolders = k74.v;
         float topInset = f9.n(vx3.n(composer).f, composer).d();
         // bottomInset is not applied to the root. It is added only to the save button's bottom
         // padding further down.
         float bottomInset = f9.n(vx3.n(composer).e, composer).a();
         // Only the top inset pads the root, so content starts below it.
         t82 rootModifier = f9.W(0.0F, topInset, 0.0F, 0.0F, 13, ai2.r(ih3.c, PhotoAdjustPanel.screenBackgroundColor, shape));
         eg0 rootPolicy = dg0.a(arrangeTop, alignStart, composer, 0);
         int rootHash = Long.hashCode(composer.T);
         wp2 rootLocals = composer.l();
         t82 rootMaterialized = wk4.z(composer, rootModifier);
         li0.V.getClass();
         tj0 nodeFactory = ki0.b;
         // Each node block opens with g0, then either creates the node or reuses it, then sets
         // policy, locals, key, hash and modifier in this order. A later p(true) closes it, and
         // the pairs must stay balanced.
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         fe setMeasurePolicy = ki0.f;
         re4.k(composer, setMeasurePolicy, rootPolicy);
         fe setLocals = ki0.e;
         re4.k(composer, setLocals, rootLocals);
         Integer rootKey = rootHash;
         fe setCompositeKey = ki0.g;
         re4.g(composer, rootKey, setCompositeKey);
         j8 setCompositeHash = ki0.h;
         re4.j(composer, setCompositeHash);
         fe setModifier = ki0.d;
         re4.k(composer, setModifier, rootMaterialized);

         // Top bar: back button, title and reset
         q82 modifierBase = q82.a;
         t82 topBarModifier = f9.T(ih3.d(modifierBase, 1.0F), 8.0F, 6.0F);
         c83 topBarPolicy = a83.a(arrangeStart, alignCenterVertically, composer, 48);
         int topBarHash = Long.hashCode(composer.T);
         wp2 topBarLocals = composer.l();
         t82 topBarMaterialized = wk4.z(composer, topBarModifier);
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, setMeasurePolicy, topBarPolicy);
         re4.k(composer, setLocals, topBarLocals);
         // dc0.m does the key and hash steps that the root block spells out with re4.g and re4.j.
         dc0.m(topBarHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, topBarMaterialized);
         t82 backButtonModifier = f9.v(ih3.k(modifierBase, 40.0F), v73.b(20.0F));
         boolean backClickInvalid = composer.g(isCalibrating) | composer.f(onAction);
         Object backClick = composer.Q();
         if (backClickInvalid || backClick == empty) {
            backClick = new BackPressAction(isCalibrating, onAction, showReset, 2);
            composer.m0(backClick);
         }
         t82 backClickable = ql1.z(15, (Function0) backClick, backButtonModifier, null, false);
         n62 backBoxPolicy = aw.d(alignTopStart, false);
         int backBoxHash = Long.hashCode(composer.T);
         wp2 backBoxLocals = composer.l();
         t82 backBoxMaterialized = wk4.z(composer, backClickable);
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, setMeasurePolicy, backBoxPolicy);
         re4.k(composer, setLocals, backBoxLocals);
         dc0.m(backBoxHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, backBoxMaterialized);
         // Cached back arrow icon, built on first use
         pn1 arrowBack = qv.p;
         // The arrow is built once and kept in qv.p. Later calls skip the path building.
         if (arrowBack == null) {
            on1 iconBuilder = new on1("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = p24.a;
            dk3 fill = new dk3(of0.b);
            eo2 path = new eo2(0);
            path.i(20.0F, 11.0F);
            path.e(7.83F);
            path.h(5.59F, -5.59F);
            path.g(12.0F, 4.0F);
            path.h(-8.0F, 8.0F);
            path.h(8.0F, 8.0F);
            path.h(1.41F, -1.41F);
            path.g(7.83F, 13.0F);
            path.e(20.0F);
            path.m(-2.0F);
            path.b();
            on1.a(iconBuilder, path.b, 0, fill);
            arrowBack = iconBuilder.b();
            qv.p = arrowBack;
         }
         pl1.a(arrowBack, null, null, primaryText, composer, 3120, 4);
         composer.p(true);
         long titleSize = cw2.m(17);
         oa1 titleWeight = oa1.h;
         tu3.b("对比原相机", d83.a(1.0F), primaryText, titleSize, titleWeight, 0L, null, yr3.a(), 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261032);
         long resetSize = cw2.m(14);
         t82 resetShape = f9.v(modifierBase, v73.b(8.0F));
         Object resetClick = composer.Q();
         ld2 curveState = this.curveState;
         // No key is checked here, so the reset callback keeps the curveState it was first built
         // with.
         if (resetClick == empty) {
            resetClick = new StateSetter(curveState, 3);
            composer.m0(resetClick);
         }
         tu3.b("恢复默认", f9.T(ql1.z(15, (Function0) resetClick, resetShape, null, false), 10.0F, 8.0F), secondaryText, resetSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
         composer.p(true);

         // Scrollable content
         t82 scrollModifier = f9.U(ur1.Q(new hw1(1.0F, true), ur1.K(composer), true), 16.0F, 0.0F, 2);
         eg0 scrollPolicy = dg0.a(arrangeTop, alignStart, composer, 0);
         int scrollHash = Long.hashCode(composer.T);
         wp2 scrollLocals = composer.l();
         t82 scrollMaterialized = wk4.z(composer, scrollModifier);
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, setMeasurePolicy, scrollPolicy);
         re4.k(composer, setLocals, scrollLocals);
         dc0.m(scrollHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, scrollMaterialized);
         tu3.b("用原相机和 Mola 在同一位置、同一构图各拍一张（Mola 请关掉滤镜和调色），放进下面两个槽位对照着调。不放样片也能直接拖滑块。保存后对取景、照片、视频都生效。", null, secondaryText, cw2.l(12.5), null, 0L, null, null, cw2.m(18), 0, false, 0, 0, null, composer, 24966, 48, 260074);
         i23.a(composer, ih3.f(modifierBase, 12.0F));

         // Sample slots
         c83 samplesPolicy = a83.a(new fi(10.0F, true, new m4(1, (byte) 0)), alignTop, composer, 6);
         int samplesHash = Long.hashCode(composer.T);
         wp2 samplesLocals = composer.l();
         t82 samplesMaterialized = wk4.z(composer, modifierBase);
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, setMeasurePolicy, samplesPolicy);
         re4.k(composer, setLocals, samplesLocals);
         dc0.m(samplesHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, samplesMaterialized);
         ld2 originalSampleState = this.originalSampleState;
         // Both slots read their sample through getValue during composition. A null sample is
         // passed on to sampleSlot as is.
         SampleImage originalSample = (SampleImage) originalSampleState.getValue();
         t82 originalSlotModifier = d83.a(1.0F);
         h52 originalImage = this.originalImage;
         boolean originalImageChanged = composer.h(originalImage);
         is2 onImageClick = this.onImageClick;
         boolean originalPickInvalid = originalImageChanged | composer.h(onImageClick);
         Object originalPick = composer.Q();
         // Each pick action is rebuilt when its image holder or onImageClick changes. The last
         // argument, 0 or 1, tells the two slots apart.
         if (originalPickInvalid || originalPick == empty) {
            originalPick = new SamplePickAction(originalImage, onImageClick, 0);
            composer.m0(originalPick);
         }
         PhotoAdjustPanel.sampleSlot("原相机样片", originalSample, originalSlotModifier, (Function0) originalPick, composer, 6);
         ld2 molaSampleState = this.molaSampleState;
         SampleImage molaSample = (SampleImage) molaSampleState.getValue();
         t82 molaSlotModifier = d83.a(1.0F);
         h52 molaImage = this.molaImage;
         boolean molaPickInvalid = composer.h(molaImage) | composer.h(onImageClick);
         Object molaPick = composer.Q();
         if (molaPickInvalid || molaPick == empty) {
            molaPick = new SamplePickAction(molaImage, onImageClick, 1);
            composer.m0(molaPick);
         }
         PhotoAdjustPanel.sampleSlot("Mola 样片", molaSample, molaSlotModifier, (Function0) molaPick, composer, 6);
         composer.p(true);

         // Warnings reported for the loaded samples
         composer.c0(443864948);
         SampleImage originalValue = (SampleImage) originalSampleState.getValue();
         String originalWarning = originalValue != null ? originalValue.warning : null;
         SampleImage molaValue = (SampleImage) molaSampleState.getValue();
         // The original sample's warning is listed before Mola's. A missing sample contributes a
         // null entry to the array.
         ArrayList warnings = ri.X(new String[]{originalWarning, molaValue != null ? molaValue.warning : null});
         int warningCount = warnings.size();
         // Each warning gets a 6-unit spacer and one line of text. The size is read once before
         // the loop.
         for (int index = 0; index < warningCount; index++) {
            String warning = (String) warnings.get(index);
            i23.a(composer, ih3.f(modifierBase, 6.0F));
            tu3.b("⚠ " + warning, null, PhotoAdjustPanel.warningColor, cw2.m(12), null, 0L, null, null, cw2.m(16), 0, false, 0, 0, null, composer, 24960, 48, 260074);
         }
         composer.p(false);

         // Comparison preview with tabs
         if ((SampleImage) originalSampleState.getValue() != null || (SampleImage) molaSampleState.getValue() != null) {
            composer.c0(875245465);
            i23.a(composer, ih3.f(modifierBase, 12.0F));
            t82 tabsModifier = ai2.r(f9.v(ih3.d(modifierBase, 1.0F), v73.b(10.0F)), nq1.f(4293978843L), shape);
            c83 tabsPolicy = a83.a(arrangeStart, alignTop, composer, 0);
            int tabsHash = Long.hashCode(composer.T);
            wp2 tabsLocals = composer.l();
            t82 tabsMaterialized = wk4.z(composer, tabsModifier);
            li0.V.getClass();
            tj0 tabsNodeFactory = ki0.b;
            composer.g0();
            if (composer.S) {
               composer.k(tabsNodeFactory);
            } else {
               composer.p0();
            }
            re4.k(composer, ki0.f, tabsPolicy);
            re4.k(composer, ki0.e, tabsLocals);
            re4.g(composer, tabsHash, ki0.g);
            re4.j(composer, ki0.h);
            re4.k(composer, ki0.d, tabsMaterialized);
            composer.c0(-1132037548);
            Iterator tabIterator = ((Iterable) u31.R(new String[]{"原相机", "Mola 校准后", "Mola 原样"})).iterator();
            int tabIndex = 0;
            il3 selectedTab;
            while (true) {
               boolean hasNext = tabIterator.hasNext();
               selectedTab = this.selectedTab;
               if (!hasNext) {
                  break;
               }
               Object next = tabIterator.next();
               int nextIndex = tabIndex + 1;
               // tabIndex starts at 0 and grows by one per label, so this branch can be reached
               // only if the count overflows int. It ends by throwing.
               if (tabIndex < 0) {
                  u31.Z();
                  throw null;
               }
               String tabLabel = (String) next;
               // The first tab needs the original sample, the others the Mola sample
               boolean tabEnabled;
               if (tabIndex == 0 ? (SampleImage) originalSampleState.getValue() != null : (SampleImage) molaSampleState.getValue() != null) {
                  tabEnabled = true;
               } else {
                  tabEnabled = false;
               }
               int selected;
               if (((Number) selectedTab.getValue()).intValue() == tabIndex) {
                  selected = 1;
               } else {
                  selected = 0;
               }
               t82 tabModifier = ai2.r(f9.v(f9.S(new hw1(1.0F, true), 3.0F), v73.b(8.0F)), selected != 0 ? accent : of0.h, shape);
               boolean indexChanged = composer.d(tabIndex);
               Object tabClick = composer.Q();
               // The tab click action is rebuilt only when tabIndex changes. selectedTab is
               // captured when it is built.
               if (indexChanged || tabClick == empty) {
                  tabClick = new TabSelectAction(tabIndex, selectedTab, 0);
                  composer.m0(tabClick);
               }
               t82 tabClickable = f9.U(ql1.z(14, (Function0) tabClick, tabModifier, null, tabEnabled), 0.0F, 7.0F, 1);
               n62 tabBoxPolicy = aw.d(alignTopStart, false);
               int tabHash = Long.hashCode(composer.T);
               wp2 tabLocals = composer.l();
               t82 tabMaterialized = wk4.z(composer, tabClickable);
               li0.V.getClass();
               tj0 tabNodeFactory = ki0.b;
               composer.g0();
               if (composer.S) {
                  composer.k(tabNodeFactory);
               } else {
                  composer.p0();
               }
               re4.k(composer, ki0.f, tabBoxPolicy);
               re4.k(composer, ki0.e, tabLocals);
               re4.g(composer, tabHash, ki0.g);
               re4.j(composer, ki0.h);
               re4.k(composer, ki0.d, tabMaterialized);
               long tabTextSize = cw2.l(12.5);
               tu3.b(tabLabel, null, selected != 0 ? of0.e : tabEnabled ? primaryText : of0.c(0.5F, PhotoAdjustPanel.secondaryTextColor), tabTextSize, selected != 0 ? oa1.g : oa1.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
               composer.p(true);
               tabIndex = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            i23.a(composer, ih3.f(modifierBase, 8.0F));
            ld2 useOriginalPreview = this.useOriginalPreview;
            // Holding the preview shows the original sample; otherwise the selected tab decides
            Bitmap previewBitmap;
            // The inner null check repeats the outer one because the state is read again. The
            // order of precedence is: holding the preview, then tab 0, then tab 1, then any other
            // index.
            if ((Boolean) useOriginalPreview.getValue() && (SampleImage) originalSampleState.getValue() != null) {
               SampleImage sample = (SampleImage) originalSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            } else if (((Number) selectedTab.getValue()).intValue() == 0) {
               SampleImage sample = (SampleImage) originalSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            } else if (((Number) selectedTab.getValue()).intValue() == 1) {
               // Tab 1 prefers the calibrated bitmap. Until one exists it falls back to the raw
               // Mola sample.
               previewBitmap = (Bitmap) this.calibratedBitmap.getValue();
               if (previewBitmap == null) {
                  SampleImage sample = (SampleImage) molaSampleState.getValue();
                  if (sample != null) {
                     previewBitmap = sample.bitmap;
                  } else {
                     previewBitmap = null;
                  }
               }
            } else {
               SampleImage sample = (SampleImage) molaSampleState.getValue();
               if (sample != null) {
                  previewBitmap = sample.bitmap;
               } else {
                  previewBitmap = null;
               }
            }
            // With no bitmap, for example tab 0 chosen but no original sample loaded, nothing is
            // drawn, but a group is still opened and closed.
            if (previewBitmap == null) {
               composer.c0(877021919);
               composer.p(false);
            } else {
               composer.c0(877021920);
               ua imageBitmap = new ua(previewBitmap);
               t82 previewWidth = ih3.d(modifierBase, 1.0F);
               float width = previewBitmap.getWidth();
               int height = previewBitmap.getHeight();
               // The aspect ratio is width over height, with height clamped to at least 1 to avoid
               // dividing by zero. For example, 4000×3000 gives 1.333, and a height of 0 gives
               // 4000.
               t82 previewModifier = f9.v(v52.m(previewWidth, width / (height < 1 ? 1 : height)), v73.b(12.0F));
               Object pressHandler = composer.Q();
               // The press handler is stored once with no key, so it stays bound to the first
               // useOriginalPreview instance.
               if (pressHandler == empty) {
                  pressHandler = new PressPreviewHandler(useOriginalPreview, 0);
                  composer.m0(pressHandler);
               }
               ia4.f(imageBitmap, hp3.a(previewModifier, unit, (PointerInputEventHandler) pressHandler), sl0.b, composer, 24624);
               composer.p(false);
            }
            // The press hint appears only when both samples are loaded, because only then does
            // holding the preview change what is shown.
            if ((SampleImage) originalSampleState.getValue() != null && (SampleImage) molaSampleState.getValue() != null) {
               composer.c0(877931863);
               i23.a(composer, ih3.f(modifierBase, 4.0F));
               tu3.b("按住画面临时查看原相机", null, PhotoAdjustPanel.secondaryTextColor, cw2.m(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
               composer.c0(862594644);
            }
            composer.p(false);
            composer.p(false);
         } else {
            composer.c0(862594644);
            composer.p(false);
         }

         // One-tap estimate button, highlighted once both samples are loaded
         i23.a(composer, ih3.f(modifierBase, 14.0F));
         int bothSamples;
         if ((SampleImage) originalSampleState.getValue() != null && (SampleImage) molaSampleState.getValue() != null) {
            bothSamples = 1;
         } else {
            bothSamples = 0;
         }
         // The button's colours, icon tint and label colour all follow bothSamples. The click
         // action is built either way.
         t82 estimateModifier = ai2.r(f9.v(ih3.d(modifierBase, 1.0F), v73.b(12.0F)), bothSamples != 0 ? of0.c(0.14F, PhotoAdjustPanel.accentColor) : nq1.f(4293978843L), shape);
         Context context = this.context;
         boolean contextChanged = composer.h(context);
         CoroutineScope layoutStyle = this.layoutStyle;
         boolean estimateInvalid = contextChanged | composer.h(layoutStyle);
         Object estimateClick = composer.Q();
         // EstimateAction is rebuilt only when context or layoutStyle changes. The three state
         // holders are captured at build time.
         if (estimateInvalid || estimateClick == empty) {
            EstimateAction estimateAction = new EstimateAction(0, layoutStyle, originalSampleState, molaSampleState, curveState, context);
            composer.m0(estimateAction);
            estimateClick = estimateAction;
         }
         t82 estimateClickable = f9.U(ql1.z(15, (Function0) estimateClick, estimateModifier, null, false), 0.0F, 11.0F, 1);
         c83 estimatePolicy = a83.a(f52.e, alignCenterVertically, composer, 54);
         int estimateHash = Long.hashCode(composer.T);
         wp2 estimateLocals = composer.l();
         t82 estimateMaterialized = wk4.z(composer, estimateClickable);
         li0.V.getClass();
         // These are reassigned from the same ki0 fields, and the slider block below reuses them.
         nodeFactory = ki0.b;
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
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
         pn1 estimateIcon = f52.v();
         long iconTint = bothSamples != 0 ? accent : secondaryText;
         pl1.a(estimateIcon, null, ih3.k(modifierBase, 18.0F), iconTint, composer, 432, 0);
         i23.a(composer, ih3.o(modifierBase, 6.0F));
         long labelColor = bothSamples != 0 ? primaryText : secondaryText;
         long labelSize = cw2.m(14);
         oa1 labelWeight = oa1.g;
         // curveParams is the same holder as curveState. The sliders and save action read and
         // write through it.
         il3 curveParams = curveState;
         tu3.b("一键估算", null, labelColor, labelSize, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
         e00.v(composer, true, modifierBase, 14.0F, composer);

         // Adjustment sliders
         t82 slidersModifier = f9.T(ai2.r(f9.v(ih3.d(modifierBase, 1.0F), v73.b(18.0F)), PhotoAdjustPanel.cardColor, shape), 14.0F, 8.0F);
         eg0 slidersPolicy = dg0.a(arrangeTop, alignStart, composer, 0);
         int slidersHash = Long.hashCode(composer.T);
         wp2 slidersLocals = composer.l();
         t82 slidersMaterialized = wk4.z(composer, slidersModifier);
         composer.g0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, setMeasurePolicy, slidersPolicy);
         re4.k(composer, setLocals, slidersLocals);
         dc0.m(slidersHash, composer, setCompositeKey, composer, setCompositeHash);
         re4.k(composer, setModifier, slidersMaterialized);
         composer.c0(-1750193925);
         for (AdjustmentItem item : (List<AdjustmentItem>) this.curveChannels) {
            // Each slider value is pulled from the current CalibrationParams by the item's getter.
            // The result must be a Number.
            float value = ((Number) item.getter.invoke((CalibrationParams) curveParams.getValue())).floatValue();
            boolean itemChanged = composer.f(item);
            Object onValueChange = composer.Q();
            // The change callback is rebuilt only when the item itself changes, not when
            // curveParams does.
            if (itemChanged || onValueChange == empty) {
               onValueChange = new FaceCallback(6, item, curveParams);
               composer.m0(onValueChange);
            }
            PhotoAdjustPanel.adjustmentRow(item, value, (Function1) onValueChange, composer, 0);
         }
         composer.p(false);
         composer.p(true);
         i23.a(composer, ih3.f(modifierBase, 8.0F));
         tu3.b("点数值可单独复位 · 开着滤镜或调色时，只有曝光、黑点、Gamma、饱和度、锐度生效", null, PhotoAdjustPanel.secondaryTextColor, cw2.m(11), null, 0L, null, null, cw2.m(15), 0, false, 0, 0, null, composer, 24966, 48, 260074);
         i23.a(composer, ih3.f(modifierBase, 16.0F));
         composer.p(true);

         // Save button, dimmed while not calibrating
         t82 saveModifier = ai2.r(f9.v(f9.V(ih3.d(modifierBase, 1.0F), 16.0F, 8.0F, 16.0F, 12.0F + bottomInset), v73.b(14.0F)), !isCalibrating ? of0.c(0.45F, PhotoAdjustPanel.accentColor) : accent, shape);
         // The save action is rebuilt when context or onAction changes. curveParams is captured at
         // build time.
         boolean saveInvalid = composer.h(context) | composer.f(onAction);
         Object saveClick = composer.Q();
         if (saveInvalid || saveClick == empty) {
            saveClick = new MultiTaskRunnable(context, onAction, curveParams, 4);
            composer.m0(saveClick);
         }
         t82 saveClickable = f9.U(ql1.z(15, (Function0) saveClick, saveModifier, null, false), 0.0F, 14.0F, 1);
         n62 saveBoxPolicy = aw.d(alignTopStart, false);
         int saveHash = Long.hashCode(composer.T);
         wp2 saveLocals = composer.l();
         t82 saveMaterialized = wk4.z(composer, saveClickable);
         li0.V.getClass();
         tj0 saveNodeFactory = ki0.b;
         composer.g0();
         if (composer.S) {
            composer.k(saveNodeFactory);
         } else {
            composer.p0();
         }
         re4.k(composer, ki0.f, saveBoxPolicy);
         re4.k(composer, ki0.e, saveLocals);
         re4.g(composer, saveHash, ki0.g);
         re4.j(composer, ki0.h);
         re4.k(composer, ki0.d, saveMaterialized);
         long white = of0.e;
         tu3.b("保存", null, white, cw2.m(15), oa1.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
         composer.p(true);
         composer.p(true);

         // Confirmation dialog
         if ((Boolean) showReset.getValue()) {
            composer.c0(-1412148515);
            Object dismiss = composer.Q();
            // The dismiss action is stored once. StateSetter variant 4 on showReset is also what
            // the dialog receives as its dismiss request.
            if (dismiss == empty) {
               dismiss = new StateSetter(showReset, 4);
               composer.m0(dismiss);
            }
            fu1.a((Function0) dismiss, ai2.P(948097095, new ConfirmButtonContent(onAction, showReset, 0), composer), null, ai2.P(1446653897, new DismissButtonContent(showReset, 0), composer),
                  fu1.d, fu1.e, null, white, 0L, 0L, 0L, null, composer, 102435894, 16020);
            composer.p(false);
            return unit;
         }
         composer.c0(-1430993880);
         composer.p(false);
         return unit;
      }
      composer.W();
      return unit;
   }
}
