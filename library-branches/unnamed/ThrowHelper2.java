// Library branches that R8 merged into unnamed/ThrowHelper2.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/ThrowHelper2.java, first-commit lines 106-194
    @Override
    public void onSurfaceRequested(CameraSurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size matches the requested resolution, so frames written into the surface
        // have that size.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        // This unbinds the texture from the calling thread's GL context.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and its texture go to the callback together, and neither is released here.
        surfaceRequest.provideSurface(surface, AppUtils.getSharedExecutor(), new OutputSurfaceCallback(0, surface, surfaceTexture));
    }

    @Override
    public Object convert(Object obj) {
        // Opcode 9 maps a Void result to TRUE, 10 maps to null, and 12 reports whether the list
        // holds TRUE. Any other opcode yields FALSE. Input of the wrong type fails with
        // ClassCastException.
        switch (this.$opcode) {
            case 9:
                Void unused = (Void) obj;
                return Boolean.TRUE;
            case 10:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                return null;
            case 12:
                // An empty list yields FALSE.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            default:
                TotalCaptureResult totalCaptureResult2 = (TotalCaptureResult) obj;
                return Boolean.FALSE;
        }
    }

    @Override
    public float transform(float f) {
        // This is an identity curve for every opcode.
        return f;
    }

    @Override
    public double transfer(double d) {
        switch (this.$opcode) {
            case 19: {
                // sRGB encoding curve, applied to the magnitude and keeping the sign
                double abs;
                if (d < 0.0d) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // For example, 0.5 gives (0.5^(1/2.4) - 0.0521) / 0.9479 ≈ 0.7355, and -0.5 gives
                // -0.7355. Below the threshold the curve is linear.
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            }
            case 20: {
                // sRGB decoding curve, applied to the magnitude and keeping the sign
                double abs;
                if (d < 0.0d) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // For example, 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.214. Below 0.04045 the
                // curve is linear.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
            }
            case 21:
                float[] fArr = TransferFunctions.primaries;
                return TransferFunctions.encodeFirstCurve(TransferFunctions.firstCurveParameters, d);
            case 22:
                float[] fArr2 = TransferFunctions.primaries;
                return TransferFunctions.decodeFirstCurve(TransferFunctions.firstCurveParameters, d);
            case 23:
                float[] fArr3 = TransferFunctions.primaries;
                return TransferFunctions.encodeSecondCurve(TransferFunctions.secondCurveParameters, d);
            // The default branch covers opcode 24 and any other value not listed above.
            default:
                float[] fArr4 = TransferFunctions.primaries;
                return TransferFunctions.decodeSecondCurve(TransferFunctions.secondCurveParameters, d);
        }
    }

    /**
     * Cancelling has no effect.
     */
    @Override
    public void cancel() {
    }
