/*
 * Spring animation spec for floats: it estimates how long a spring takes to settle and samples
 * value and velocity at a time through SpringParams. The duration is the time at which
 * displacement, measured in units of scale, last crosses magnitude 1, solved separately for over-,
 * under- and critically damped springs. Value and velocity sampling share one SpringParams
 * instance whose scale is overwritten on every call.
 */
package unnamed;

public final class SpringFloatSpec implements FloatAnimationSpec {
    /**
     * Displacement and velocity are divided by this in getDurationNanos, so the settle threshold
     * of 1 means one scale unit.
     */
    public final float scale;
    public final SpringParams spring;

    public SpringFloatSpec(float dampingRatio, float stiffness, float scale) {
        this.scale = scale;
        SpringParams params = new SpringParams();
        params.scale = 1.0f;
        // Defaults are stiffness 50 and damping ratio 1 until the arguments replace them.
        params.naturalFrequency = Math.sqrt(50.0d);
        params.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            ArgChecks.require("Damping ratio must be non-negative");
        }
        params.dampingRatio = dampingRatio;
        double frequency = params.naturalFrequency;
        if (((float) (frequency * frequency)) <= 0.0f) {
            ArgChecks.require("Spring stiffness constant must be positive.");
        }
        // Natural frequency is sqrt(stiffness); e.g. stiffness 400 gives 20.
        params.naturalFrequency = Math.sqrt(stiffness);
        this.spring = params;
    }

    @Override
    public final long getDurationNanos(float value, float target, float velocity) {
        SpringParams spring = this.spring;
        double frequency = spring.naturalFrequency;
        float stiffness = (float) (frequency * frequency);
        float dampingRatio = spring.dampingRatio;
        float scale = this.scale;
        // E.g. value 150, target 50 and scale 10 give a displacement of 10.
        float displacement = (value - target) / scale;
        float scaledVelocity = velocity / scale;
        long millis;
        // With zero damping the spring never settles, so the duration is a very large fixed count
        // of milliseconds.
        if (dampingRatio == 0.0f) {
            millis = 9223372036854L;
        } else {
            double k = stiffness;
            double zeta = dampingRatio;
            double v0 = scaledVelocity;
            double x0 = displacement;
            // Roots of r² + b·r + k = 0 with b = 2ζ√k; e.g. k = 400, ζ = 0.5 give b = 20,
            // discriminant −1200, r1 = r2 = −10 and dampedFrequency ≈ 17.32.
            double b = Math.sqrt(k) * (zeta * 2.0d);
            double discriminant = b * b - k * 4.0d;
            double realPart;
            if (discriminant < 0.0d) {
                realPart = 0.0d;
            } else {
                realPart = Math.sqrt(discriminant);
            }
            double imagPart = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negB = -b;
            double r1 = (negB + realPart) * 0.5d;
            double dampedFrequency = imagPart * 0.5d;
            double r2 = (negB - realPart) * 0.5d;
            // Already at rest, so the duration is zero.
            if (x0 == 0.0d && v0 == 0.0d) {
                millis = 0L;
            } else {
                // A negative start is mirrored so displacement is positive, flipping velocity with
                // it.
                if (x0 < 0.0d) {
                    v0 = -v0;
                }
                double absX0 = Math.abs(x0);
                double threshold = 1.0d;
                double criticalThreshold = -1.0d;
                double delta = Double.MAX_VALUE;
                double t;
                if (zeta > 1.0d) {
                    // Overdamped
                    double rootDiff = r1 - r2;
                    double coeff2 = (r1 * absX0 - v0) / rootDiff;
                    double coeff1 = absX0 - coeff2;
                    // Initial guesses are the times at which each exponential term alone would
                    // reach 1.
                    t = Math.log(Math.abs(1.0d / coeff1)) / r1;
                    double t2 = Math.log(Math.abs(1.0d / coeff2)) / r2;
                    // Keep the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(t) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & Long.MAX_VALUE) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double coeff1R1 = coeff1 * r1;
                    // tPeak is when the derivative c1·r1·e^(r1 t) + c2·r2·e^(r2 t) is zero, the
                    // overshoot extreme.
                    double tPeak = Math.log(coeff1R1 / (-coeff2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0d)) {
                        if (tPeak > 0.0d) {
                            double term1 = Math.exp(r1 * tPeak) * coeff1;
                            // If the overshoot never gets below −1, the target switches to the
                            // crossing of +1; otherwise Newton starts from the inflection point
                            // and seeks −1.
                            if (-(Math.exp(tPeak * r2) * coeff2 + term1) < 1.0d) {
                                t = coeff2 > 0.0d && coeff1 < 0.0d ? 0.0d : t;
                                threshold = -1.0d;
                            } else {
                                t = Math.log(-(coeff2 * r2 * r2) / (coeff1R1 * r1)) / rootDiff;
                            }
                        } else {
                            t = Math.log(-(coeff2 * r2 * r2) / (coeff1R1 * r1)) / rootDiff;
                        }
                    } else {
                        threshold = -1.0d;
                    }
                    double slope1 = Math.exp(r1 * t) * coeff1R1;
                    double coeff2R2 = coeff2 * r2;
                    // Newton is skipped when the slope at the guess is almost flat, where a step
                    // would blow up.
                    if (!(Math.abs(Math.exp(r2 * t) * coeff2R2 + slope1) < 1.0E-4d)) {
                        // Newton iteration
                        int i = 0;
                        // Stops once a step moves less than 0.001 s, or after 100 steps.
                        while (delta > 0.001d && i < 100) {
                            i++;
                            double exponent1 = r1 * t;
                            double term1 = Math.exp(exponent1) * coeff1;
                            double exponent2 = r2 * t;
                            double residual = Math.exp(exponent2) * coeff2 + term1 + threshold;
                            double derivative1 = Math.exp(exponent1) * coeff1R1;
                            double next = t - residual / (Math.exp(exponent2) * coeff2R2 + derivative1);
                            delta = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (zeta < 1.0d) {
                    // Underdamped
                    double scaled = (v0 - r1 * absX0) / dampedFrequency;
                    // The envelope amplitude is sqrt(x0² + scaled²), and t is when amplitude·e^(r1
                    // t) reaches 1; e.g. x0 = 10, v0 = 0, k = 400, ζ = 0.5 give scaled ≈ 5.77,
                    // amplitude ≈ 11.55 and t ≈ 0.245 s.
                    t = Math.log(1.0d / Math.sqrt(scaled * scaled + absX0 * absX0)) / r1;
                } else {
                    // Critically damped
                    double r1X0 = r1 * absX0;
                    double coeff = v0 - r1X0;
                    // Displacement is (x0 + coeff·t)·e^(r1 t); guesses come from the exponential
                    // alone reaching 1 and from a six-step fixed-point iteration for the t·e^(r1
                    // t) part.
                    t = Math.log(Math.abs(1.0d / absX0)) / r1;
                    double base = Math.log(Math.abs(1.0d / coeff));
                    double estimate = base;
                    for (int i = 0; i < 6; i++) {
                        estimate = base - Math.log(Math.abs(estimate / r1));
                    }
                    double t2 = estimate / r1;
                    // Keep the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(t) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & Long.MAX_VALUE) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // tPeak is where the derivative of (x0 + coeff·t)·e^(r1 t) is zero.
                    double tPeak = -(r1X0 + coeff) / (r1 * coeff);
                    double exponent = r1 * tPeak;
                    double term = Math.exp(exponent) * absX0;
                    double peak = Math.exp(exponent) * (coeff * tPeak) + term;
                    if (!Double.isNaN(tPeak) && !(tPeak <= 0.0d)) {
                        // An extreme that stays above −1 keeps the target at +1; otherwise Newton
                        // starts at the inflection point −2/r1 − x0/coeff and seeks −1.
                        if (tPeak > 0.0d && -peak < 1.0d) {
                            t = coeff < 0.0d && absX0 > 0.0d ? 0.0d : t;
                        } else {
                            t = -(2.0d / r1) - absX0 / coeff;
                            criticalThreshold = 1.0d;
                        }
                    }
                    // Newton iteration
                    int i = 0;
                    while (delta > 0.001d && i < 100) {
                        i++;
                        double exponentT = r1 * t;
                        double next = t - (Math.exp(exponentT) * (coeff * t + absX0) + criticalThreshold)
                                / (Math.exp(exponentT) * ((exponentT + 1.0d) * coeff + r1X0));
                        delta = Math.abs(t - next);
                        t = next;
                    }
                }
                // Seconds are truncated to whole milliseconds, then converted to nanoseconds at
                // the return.
                millis = (long) (t * 1000.0d);
            }
        }
        return millis * 1000000L;
    }

    @Override // unnamed.FloatAnimationSpec
    public final float getEndVelocity(float value, float target, float velocity) {
        // End velocity is 0 whatever the inputs.
        return 0.0f;
    }

    @Override // unnamed.FloatAnimationSpec
    public final float getValueFromNanos(float value, float scale, float velocity, long nanos) {
        // Time is truncated to whole milliseconds before evaluation.
        long millis = nanos / 1000000;
        SpringParams spring = this.spring;
        spring.scale = scale;
        long evaluate = spring.evaluate(value, velocity, millis);
        // evaluate returns the value's float bits in the low 32 bits and the velocity's in the
        // high 32 bits.
        return Float.intBitsToFloat((int) (evaluate & 4294967295L));
    }

    @Override // unnamed.FloatAnimationSpec
    public final float getVelocityFromNanos(float value, float scale, float velocity, long nanos) {
        long millis = nanos / 1000000;
        SpringParams spring = this.spring;
        spring.scale = scale;
        long evaluate = spring.evaluate(value, velocity, millis);
        return Float.intBitsToFloat((int) (evaluate >> 32));
    }
}
