package app.ads.internal;

import java.util.ArrayList;

public final class ScopedRegistry {
   public final ScopedRegistry parent;
   public final RegistryData registry;

   public ScopedRegistry(final RegistryData registry, final ScopedRegistry parent) {
      this.registry = registry;
      this.parent = parent;
   }

   public final Adapter findAdapter(final String name) {
      Adapter adapter = (Adapter)this.registry.adapters.get(name);
      if (adapter == null) {
         if (parent != null) {
            Adapter parentAdapter = parent.findAdapter(name);
            if (parentAdapter != null) {
               adapter = parentAdapter;
            }
         }
      }

      return adapter;
   }

   public final ArrayList getAllEntries() {
      ArrayList entries = new ArrayList<>(this.registry.entries);
      if (parent != null) {
         entries.addAll(parent.getAllEntries());
      }

      return entries;
   }

   public final FormatSpec findFormat(final String name) {
      FormatSpec format = (FormatSpec)this.registry.formats.get(name);
      if (format == null) {
         if (parent != null) {
            FormatSpec parentFormat = parent.findFormat(name);
            if (parentFormat != null) {
               format = parentFormat;
            }
         }
      }

      return format;
   }

   public final ArrayList getAllFormats() {
      ArrayList formats = new ArrayList<>(this.registry.formatList);
      if (parent != null) {
         formats.addAll(parent.getAllFormats());
      }

      return formats;
   }
}
