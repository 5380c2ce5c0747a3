/*
 * Stand-in for GPUImage's GPUImageFilterGroup (jp.co.cyberagent.android:gpuimage): its filters
 * applied one after another, on the CPU (see GPUImageFilter).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
  private final List<GPUImageFilter> filters = new ArrayList<>();

  public GPUImageFilterGroup() {}

  public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    // Copies the list's filters, while GPUImage's own group keeps and uses the given list itself.
    if (filters != null) this.filters.addAll(filters);
  }

  public void addFilter(GPUImageFilter filter) {
    if (filter != null) filters.add(filter);
  }

  public List<GPUImageFilter> getFilters() {
    return filters;
  }

  @Override
  public void onInit() {
    for (GPUImageFilter filter : filters) filter.ensureInitialized();
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    for (GPUImageFilter filter : filters) filter.applyOnCpu(rgba, width, height);
  }
}
