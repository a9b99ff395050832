package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public abstract class CameraOverlays {
    public static ImageVector defaultIconCache;

    /**
     * The icon MediaUtils.renderAnimatedBanner shows when its caller gives none: the filled
     * information icon, built on first use with a 24×24 viewport and kept in defaultIconCache.
     */
    public static final ImageVector defaultIcon() {
        ImageVector cached = defaultIconCache;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = ImageVectorBuilder.create("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, false);
        SolidColor fill = ImageVectorBuilder.solidColor(0xFF000000);
        PathBuilder path = new PathBuilder().moveTo(12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        path.moveTo(13.0f, 17.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(6.0f);
        path.close();
        path.moveTo(13.0f, 9.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(11.0f, 7.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
        return defaultIconCache = builder.build();
    }
}
