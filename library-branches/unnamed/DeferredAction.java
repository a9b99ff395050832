// Library branches that R8 merged into unnamed/DeferredAction.java, moved here from it as they stood in the first commit.
// They copy library internals (private or package-private members of the served libraries), cannot compile
// against those libraries, and nothing in the app constructs them; the build uses the libraries themselves.
// Not compiled.

// from unnamed/DeferredAction.java, first-commit lines 111-144
                // Any kind other than 0 to 4 refreshes a saved-value holder. Here fifth is the
                // value itself and is stored without a cast.
                SavedValueHolder holder = (SavedValueHolder) first;
                ValueSaver saver = (ValueSaver) second;
                StateRegistry registry = (StateRegistry) third;
                String key = (String) fourth;
                Object[] inputs = (Object[]) sixth;
                int registryChanged;
                // changed ends as 1 when the key differs; otherwise it takes registryChanged. Same
                // key with a new registry gives 1. Same key with the same registry gives 0, so
                // nothing is re-registered.
                if (holder.registry != registry) {
                    holder.registry = registry;
                    registryChanged = 1;
                } else {
                    registryChanged = 0;
                }
                if (!ObjectsUtil.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are always overwritten, even when no re-registration
                // follows.
                holder.saver = saver;
                holder.value = fifth;
                holder.inputs = inputs;
                // Re-register the saved entry when the registry or the key changed.
                RegistryEntry entry = holder.entry;
                if (entry != null && changed != 0) {
                    ((RegistryEntryImpl) entry).unregister();
                    holder.entry = null;
                    holder.register();
                }
