package com.telravik.canal;

/** An ordered {@link Source}. */
public
interface Sort {
    
    /**
     * <i>Sequentially</i> iterates over the items in this source.
     * 
     * @param other source to iterate along side
     * @param inspector return value and driver of iteration
     * @return value from <code>inspector</code>
     * @exception Exception inspector threw exception
     */
    boolean
    inspectWith(final Source other,
                final Inspector2 inspector)
    throws Exception;
}
