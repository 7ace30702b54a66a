package eu.pelravex.vas.filter;

import a80.o_2;

public interface FilterApi {

  /**
   * Both calls share the path "./" and differ only in parameter and result types.
   */
  @o_2("./")
  n10.a_2<FilterResult> fetchFilter(@a80.a_2 FilterParams request);

  @o_2("./")
  n10.a_2<FilterByIdResult> fetchFilterById(@a80.a_2 FilterByIdParams request);
}
