/*
 * Stateless edit command: applying it calls sender.d with 0, the value of sender.a.c() and an
 * empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {

    public final void a(EditingBuffer sender) {
        sender.d(0, sender.a.c(), "");
    }

    /**
     * Every instance equals every other, and hashCode depends only on the class, which keeps the
     * two consistent.
     */
    public boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    public int hashCode() {
        return Reflection.a(DeleteAllCommand.class).hashCode();
    }

    public String toString() {
        return "DeleteAllCommand()";
    }
}
