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
         ScopedRegistry registry = this.parent;
         if (registry != null) {
            Adapter parentAdapter = registry.findAdapter(name);
            if (parentAdapter != null) {
               adapter = parentAdapter;
            }
         }
      }

      return adapter;
   }

   public final ArrayList getAllEntries() {
      ArrayList entries = new ArrayList<>(this.registry.entries);
      ScopedRegistry registry = this.parent;
      if (registry != null) {
         entries.addAll(registry.getAllEntries());
      }

      return entries;
   }

   public final FormatSpec findFormat(final String name) {
      FormatSpec format = (FormatSpec)this.registry.formats.get(name);
      if (format == null) {
         ScopedRegistry registry = this.parent;
         if (registry != null) {
            FormatSpec parentFormat = registry.findFormat(name);
            if (parentFormat != null) {
               format = parentFormat;
            }
         }
      }

      return format;
   }

   public final ArrayList getAllFormats() {
      ArrayList formats = new ArrayList<>(this.registry.formatList);
      ScopedRegistry registry = this.parent;
      if (registry != null) {
         formats.addAll(registry.getAllFormats());
      }

      return formats;
   }
}
