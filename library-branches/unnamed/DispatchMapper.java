// Library branches that R8 merged into unnamed/DispatchMapper.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/DispatchMapper.java, first-commit lines 21-27

    public DispatchMapper(Descriptor descriptor)
    {
        // Kind 21 always throws from invoke, so this constructor yields a mapper that never
        // returns.
        this.kind = 21;
    }

// from unnamed/DispatchMapper.java, first-commit lines 47-58
                return k.name + "@" + String.format("%.2f", k.value) + "×(x" + k.count + ")";
            }
            case 4: {
                LineInfo l = (LineInfo) input;
                return AudioSourceState.appendClosing(new StringBuilder("[").append(l.start).append(", "),
                        l.end, ')');
            }
            case 5: {
                CallbackHolder o = (CallbackHolder) input;
                BindingCallback h = o.callback;
                if (h != null) h.invoke();
                return Unit.INSTANCE;

// from unnamed/DispatchMapper.java, first-commit lines 94-103
            case 10: {
                Layer u = (Layer)input;
                u.getClass();
                Context context = (Context) ComposeUtils.readLocal(u, AndroidCompositionLocals_androidKt.b);
                LayoutModifier modifier = (LayoutModifier) ComposeUtils.readLocal(u, ModifierLocals.LAYOUT_MODIFIER);
                CacheSpec spec = (CacheSpec) ComposeUtils.readLocal(u, CacheSpecKeys.CACHE_SPEC);
                // With no cache spec in the composition there is no key, and callers get null.
                return spec != null
                        ? new CacheKey(context, modifier, spec.duration, spec.policy) : null;
            }

// from unnamed/DispatchMapper.java, first-commit lines 113-117
            case 14: {
                ProgressState p = (ProgressState) input;
                p.advance(1);
                return Unit.INSTANCE;
            }

// from unnamed/DispatchMapper.java, first-commit lines 120-124
            case 16: {
                ProgressState p = (ProgressState) input;
                p.advance(1);
                return Unit.INSTANCE;
            }

// from unnamed/DispatchMapper.java, first-commit lines 160-211
            case 21:
                throw HashUtils.wrap(input);
            case 22:
                return CameraProvider.INSTANCE;
            case 23: {
                Context d = (Context) input;
                // Lists every activity that handles plain-text PROCESS_TEXT and keeps only those
                // this app may start.
                List<ResolveInfo> users = d.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList<ResolveInfo> exported = new ArrayList<>(users.size());
                for (ResolveInfo info : users) {
                    String applicationPackage = d.getPackageName();
                    String resolvePackage = ((ResolveInfo) info).activityInfo.packageName;
                    // The app's own activities are always kept, even if they are not exported or
                    // need a permission.
                    if (!applicationPackage.equals(resolvePackage)) {
                        if (!((ResolveInfo) info).activityInfo.exported) {
                            continue;
                        }

                        String permission = ((ResolveInfo) info).activityInfo.permission;
                        // Zero is PERMISSION_GRANTED; a handler guarded by a permission this app
                        // lacks is dropped.
                        if (permission != null && d.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    exported.add(info);
                }
                return exported;
            }
            case 24: {
                AnimationBuilder rotationKeyframe = (AnimationBuilder) input;
                // One 6000 ms cycle has four quarter turns. Each turn takes 300 ms and then holds
                // for 1200 ms, for example 90° from 300 to 1500 ms.
                rotationKeyframe.durationMillis = 6000;

                // Only the first turn has this easing.
                rotationKeyframe.addKeyframe(300, (float)90).easing = Easings.EMPHASIZED_DECELERATE;
                rotationKeyframe.addKeyframe(1500, (float)90);
                rotationKeyframe.addKeyframe(1800, (float)180);
                rotationKeyframe.addKeyframe(3000, (float)180);
                rotationKeyframe.addKeyframe(3300, (float)270);
                rotationKeyframe.addKeyframe(4500, (float)270);
                rotationKeyframe.addKeyframe(4800, (float)360);
                rotationKeyframe.addKeyframe(6000, (float)360);

                return Unit.INSTANCE;
            }
            case 25:
                ((ResultCallback2)input).deliver(Defaults.tag, Priority.DEFAULT);
                return Unit.INSTANCE;
