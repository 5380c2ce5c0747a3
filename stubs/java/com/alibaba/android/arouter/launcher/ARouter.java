/*
 * Stand-in for ARouter (com.alibaba:arouter-api is served, but finds its routes by scanning an
 * APK's dex files or through a Gradle plugin, and calls android.support.v4 classes, so it can't
 * route on this host). Routes come from the @Route annotations of the classes on the class path:
 * init reads each class file in the class path's folders and keeps those that carry @Route.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
  private static final String TAG = "ARouter";
  private static final byte[] ROUTE_DESCRIPTOR =
      ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
  private static final ARouter INSTANCE = new ARouter();
  private static Map<String, Class<?>> routes;

  private final Map<Class<?>, IProvider> providers = new HashMap<>();
  private Context context;

  private ARouter() {
  }

  public static synchronized void init(Application application) {
    INSTANCE.context = application;
    if (routes == null) {
      routes = scanRoutes(ARouter.class.getClassLoader());
    }
  }

  public static ARouter getInstance() {
    if (INSTANCE.context == null) {
      throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
    }
    return INSTANCE;
  }

  public Postcard build(String path) {
    return new Postcard(path);
  }

  /** Fills the target's fields: through its generated "$$ARouter$$Autowired" class if there is one. */
  public void inject(Object target) {
    try {
      Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
      ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
      return;
    } catch (ClassNotFoundException e) {
      // no injector: fill the @Autowired fields below
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // When no generated injector exists, this stub fills the @Autowired fields itself by
    // reflection, from extras or providers. ARouter's own inject leaves the target unchanged in
    // that case.
    Bundle extras = null;
    if (target instanceof Activity) {
      extras = ((Activity) target).getIntent().getExtras();
    } else if (target instanceof androidx.fragment.app.Fragment) {
      extras = ((androidx.fragment.app.Fragment) target).getArguments();
    }
    for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        Autowired autowired = field.getAnnotation(Autowired.class);
        if (autowired == null) {
          continue;
        }
        String name = autowired.name().isEmpty() ? field.getName() : autowired.name();
        Object value;
        if (IProvider.class.isAssignableFrom(field.getType())) {
          value = autowired.name().isEmpty()
              ? navigation(field.getType()) : build(name).navigation();
        } else {
          value = extras == null ? null : extras.get(name);
        }
        if (value != null) {
          try {
            field.setAccessible(true);
            field.set(target, value);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }

  /** The provider routed for this type, or null. */
  public <T> T navigation(Class<? extends T> service) {
    for (Class<?> target : routes.values()) {
      if (service.isAssignableFrom(target)) {
        return service.cast(provider(target));
      }
    }
    return null;
  }

  public Object navigation(Context from, Postcard postcard, int requestCode) {
    Class<?> target = routes.get(postcard.getPath());
    if (target == null) {
      Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
      return null;
    }
    if (IProvider.class.isAssignableFrom(target)) {
      return provider(target);
    }
    if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)) {
      try {
        androidx.fragment.app.Fragment fragment =
            (androidx.fragment.app.Fragment) target.getDeclaredConstructor().newInstance();
        fragment.setArguments(postcard.getExtras());
        return fragment;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    Context start = from == null ? context : from;
    Intent intent = new Intent(start, target).putExtras(postcard.getExtras());
    intent.addFlags(postcard.getFlags());
    if (!(start instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      start.startActivity(intent);
    } else if (requestCode >= 0) {
      ((Activity) start).startActivityForResult(intent, requestCode);
    } else {
      start.startActivity(intent);
    }
    return null;
  }

  private synchronized IProvider provider(Class<?> type) {
    IProvider provider = providers.get(type);
    if (provider == null) {
      try {
        provider = (IProvider) type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      providers.put(type, provider);
      provider.init(context);
    }
    return provider;
  }

  /**
   * Only folders on java.class.path are scanned, so routed classes packed in jars get no route.
   * ARouter itself loads its generated route-group classes instead.
   */
  private static Map<String, Class<?>> scanRoutes(ClassLoader loader) {
    Map<String, Class<?>> found = new HashMap<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      File root = new File(entry);
      if (root.isDirectory()) {
        scan(root, root.getPath().length() + 1, loader, found);
      }
    }
    return found;
  }

  private static void scan(File dir, int rootLength, ClassLoader loader, Map<String, Class<?>> found) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      String name = file.getPath();
      if (file.isDirectory()) {
        scan(file, rootLength, loader, found);
      } else if (name.endsWith(".class") && carriesRoute(file)) {
        String className = name.substring(rootLength, name.length() - 6).replace(File.separatorChar, '.');
        try {
          Class<?> type = Class.forName(className, false, loader);
          Route route = type.getAnnotation(Route.class);
          if (route != null) {
            found.put(route.path(), type);
          }
        } catch (ClassNotFoundException | LinkageError e) {
          Log.w(TAG, "can't load " + className, e);
        }
      }
    }
  }

  private static boolean carriesRoute(File classFile) {
    try {
      byte[] bytes = Files.readAllBytes(classFile.toPath());
      outer:
      for (int i = 0; i <= bytes.length - ROUTE_DESCRIPTOR.length; i++) {
        for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
          if (bytes[i + j] != ROUTE_DESCRIPTOR[j]) {
            continue outer;
          }
        }
        return true;
      }
    } catch (IOException e) {
      Log.w(TAG, "can't read " + classFile, e);
    }
    return false;
  }
}
