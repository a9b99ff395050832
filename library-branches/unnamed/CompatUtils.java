// Library branches that R8 merged into unnamed/CompatUtils.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/CompatUtils.java, first-commit lines 492-592
   public static final nv3 resolveStyleDefaults(nv3 style, av1 layoutDirection) {
      // Builds a new span style from style.a by keeping each field that is set and putting a
      // default in place of any that is null or marked unset. The style passed in is not changed.
      jk3 spanStyle = style.a;
      ku3 foreground = spanStyle.a;
      ku3 resolvedForeground = foreground.equals(ju3.a) ? kk3.d : foreground;
      long fontSize = spanStyle.b;
      // A size counts as unset when bits 32 to 39 of the long are all zero, and is then replaced
      // by kk3.a; any other value passes through unchanged. Letter spacing and line height below
      // use the same test.
      long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? kk3.a : fontSize;
      oa1 fontWeight = spanStyle.c;
      oa1 resolvedFontWeight = fontWeight == null ? oa1.e : fontWeight;
      ka1 fontStyle = spanStyle.d;
      // Font style and synthesis are always wrapped in new objects, falling back to 0 and 65535
      // when the field is null.
      ka1 resolvedFontStyle = new ka1(fontStyle != null ? fontStyle.a : 0);
      la1 fontSynthesis = spanStyle.e;
      la1 resolvedFontSynthesis = new la1(fontSynthesis != null ? fontSynthesis.a : 65535);
      o91 fontFamily = spanStyle.f;
      o91 resolvedFontFamily = fontFamily == null ? o91.a : fontFamily;
      String featureSettings = spanStyle.g;
      String resolvedFeatureSettings = featureSettings == null ? "" : featureSettings;
      long letterSpacing = spanStyle.h;
      long resolvedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? kk3.b : letterSpacing;
      gs baselineShift = spanStyle.i;
      float shift = baselineShift != null ? baselineShift.a : 0.0F;
      // A NaN shift is treated like a missing one and becomes 0.
      gs resolvedBaselineShift = new gs(!Float.isNaN(shift) ? shift : 0.0F);
      lu3 transform = spanStyle.j;
      lu3 resolvedTransform = transform == null ? lu3.c : transform;
      g32 localeList = spanStyle.k;
      // The fallback locale list is fetched only when the style carries none.
      if (localeList == null) {
         localeList = ss2.a.r();
      }

      long background = spanStyle.l;
      long resolvedBackground = background == 16L ? kk3.c : background;
      zs3 decoration = spanStyle.m;
      zs3 resolvedDecoration = decoration == null ? zs3.b : decoration;
      uf3 shadow = spanStyle.n;
      uf3 resolvedShadow = shadow == null ? uf3.d : shadow;
      // The platform span style has no default and is passed on as it is, even when null.
      ht2 platformSpanStyle = spanStyle.o;
      uw0 drawStyle = spanStyle.p;
      uw0 resolvedDrawStyle = drawStyle == null ? v51.a : drawStyle;
      jk3 resolvedSpanStyle = new jk3(resolvedForeground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle, resolvedFontSynthesis, resolvedFontFamily, resolvedFeatureSettings, resolvedLetterSpacing, resolvedBaselineShift, resolvedTransform, localeList, resolvedBackground, resolvedDecoration, resolvedShadow, platformSpanStyle, resolvedDrawStyle);

      cn2 paragraphStyle = style.b;
      // An alignment of 0 becomes 5; every other value is kept.
      int textAlign = paragraphStyle.a;
      if (textAlign == 0) {
         textAlign = 5;
      }

      // content-relative directions are resolved against the layout direction
      int textDirection = paragraphStyle.b;
      // Only the values 3 and 0 depend on layout direction. For example, 3 with ordinal 0 becomes
      // 4 and with ordinal 1 becomes 5, while 0 becomes 1 or 2 in the same way. Any other ordinal
      // calls Failures.noWhenBranch and returns null instead of a style.
      if (textDirection == 3) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal == 0) {
            textDirection = 4;
         } else if (ordinal == 1) {
            textDirection = 5;
         } else {
            Failures.noWhenBranch();
            return null;
         }
      } else if (textDirection == 0) {
         int ordinal = layoutDirection.ordinal();
         if (ordinal == 0) {
            textDirection = 1;
         } else if (ordinal == 1) {
            textDirection = 2;
         } else {
            Failures.noWhenBranch();
            return null;
         }
      }

      long lineHeight = paragraphStyle.c;
      long resolvedLineHeight = (lineHeight & 0xff00000000L) == 0L ? dn2.a : lineHeight;
      mu3 textIndent = paragraphStyle.d;
      mu3 resolvedTextIndent = textIndent == null ? mu3.c : textIndent;
      // The platform paragraph style and line height style get no default and are passed through
      // unchanged.
      zs2 platformParagraphStyle = paragraphStyle.e;
      h12 lineHeightStyle = paragraphStyle.f;
      int lineBreak = paragraphStyle.g;
      int resolvedLineBreak = lineBreak == 0 ? c12.b : lineBreak;
      int hyphens = paragraphStyle.h;
      // A hyphens value of 0 becomes 1.
      int resolvedHyphens = hyphens == 0 ? 1 : hyphens;
      dv3 textMotion = paragraphStyle.i;
      dv3 resolvedTextMotion = textMotion == null ? dv3.c : textMotion;
      cn2 resolvedParagraphStyle = new cn2(textAlign, textDirection, resolvedLineHeight, resolvedTextIndent, platformParagraphStyle, lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedTextMotion);

      // The platform style is reused as it is rather than resolved.
      mt2 platformStyle = style.c;
      return new nv3(resolvedSpanStyle, resolvedParagraphStyle, platformStyle);
   }


// from unnamed/CompatUtils.java, first-commit lines 619-634
   public static final Rect toRect(ReadRequest rect) {
      // Fields a to d map in order to left, top, right and bottom.
      return new Rect(rect.a, rect.b, rect.c, rect.d);
   }

   public static final RectF toRectF(RectBounds bounds) {
      return new RectF(bounds.a, bounds.b, bounds.c, bounds.d);
   }

   public static final RectBounds fromRect(Rect rect) {
      // Converting each int edge to float is exact for coordinates up to 2^24 in magnitude. Larger
      // values may be rounded.
      return new RectBounds((float)rect.left, (float)rect.top, (float)rect.right, (float)rect.bottom);
   }

   public static final RectBounds fromRectF(RectF rect) {
      // Copies the float edges without rounding, so fromRectF and toRectF round-trip to equal
      // edges.
      return new RectBounds(rect.left, rect.top, rect.right, rect.bottom);
   }

