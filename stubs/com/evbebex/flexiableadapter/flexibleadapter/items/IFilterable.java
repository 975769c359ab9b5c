// Stand-in for the maker's copy of the FlexibleAdapter library, which no registry serves: an item
// that says whether it matches a filter.
package com.evbebex.flexiableadapter.flexibleadapter.items;

import java.io.Serializable;

public interface IFilterable<F extends Serializable> {
    boolean filter(F constraint);
}
