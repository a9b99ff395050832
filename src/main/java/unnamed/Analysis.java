/*
 * Immutable value holder for a subject rectangle, person and panorama flags, an ObjectKind source
 * and a list of people. equals, hashCode and toString all cover the same five fields, so two
 * instances built from equal parts compare and hash alike.
 */
package unnamed;

import android.graphics.RectF;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Analysis {
   /**
    * May be null: equals goes through Intrinsics.areEqual and hashCode maps a null subject to 0.
    */
   public final RectF subject;
   public final boolean isPerson;
   public final boolean isPanorama;
   public final ObjectKind source;
   public final List people;

   /**
    * Stores the arguments as given. source and people must be non-null, because hashCode calls
    * hashCode on both without a null check.
    */
   public Analysis(final RectF subject, final boolean isPerson, final boolean isPanorama, final ObjectKind source, final List people) {
      this.subject = subject;
      this.isPerson = isPerson;
      this.isPanorama = isPanorama;
      this.source = source;
      this.people = people;
   }

   /**
    * Defaults to not panorama, MANUAL source and EmptyList.INSTANCE as the people list.
    */
   public Analysis(RectF subject, boolean isPerson) {
      this(subject, isPerson, false, ObjectKind.MANUAL, EmptyList.INSTANCE);
   }

   public final ObjectKind getSource() {
      return this.source;
   }

   public final RectF getSubject() {
      return this.subject;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Analysis)) {
         return false;
      } else {
         Analysis analysis = (Analysis)other;
         if (!Intrinsics.areEqual(this.subject, analysis.subject)) {
            return false;
         } else if (this.isPerson != analysis.isPerson) {
            return false;
         } else if (this.isPanorama != analysis.isPanorama) {
            return false;
         } else if (this.source != analysis.source) {
            // Sources are compared by reference, not with equals.
            return false;
         } else {
            return Intrinsics.areEqual(this.people, analysis.people);
         }
      }
   }

   @Override
   public final int hashCode() {
      RectF subject = this.subject;
      // Uses the usual 31-multiplier chain over the fields in declaration order. With a null
      // subject and both flags false, hash is ((0*31+1237)*31+1237)*31, since
      // Boolean.hashCode(false) is 1237.
      int hash = (((subject == null ? 0 : subject.hashCode()) * 31 + Boolean.hashCode(this.isPerson)) * 31 + Boolean.hashCode(this.isPanorama)) * 31;
      int result = (this.source.hashCode() + hash) * 31;
      return this.people.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Analysis(subject=");
      builder.append(this.subject);
      builder.append(", isPerson=");
      builder.append(this.isPerson);
      builder.append(", isPanorama=");
      builder.append(this.isPanorama);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(", people=");
      builder.append(this.people);
      builder.append(')');
      return builder.toString();
   }
}
