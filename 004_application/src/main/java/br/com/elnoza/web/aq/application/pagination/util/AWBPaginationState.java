/*
 * Lists the pagination operations and maps each one to a single-letter code and back. getCode
 * turns a constant into its letter, and setCode turns a letter back into the matching constant, so
 * an operation can be passed around as one character and restored later.
 */
package br.com.elnoza.web.aq.application.pagination.util;

public enum AWBPaginationState {
    
    INITIALIZED_OPERATION,
    
    FIRST_OPERATION,
    
    NEXT_OPERATION,
    
    PREVIOUS_OPERATION,
    
    LAST_OPERATION,
    
    FAST_FORWARD,
    
    FAST_REWIND;
    
    /**
     * Each constant has its own case and its own letter. For example, NEXT_OPERATION gives "S",
     * and setCode("S") returns NEXT_OPERATION again.
     */
    public String getCode() {
        
        switch (this) {
        
        case INITIALIZED_OPERATION:
            return "I";
            
        case FIRST_OPERATION:
            return "P";
            
        case NEXT_OPERATION:
            return "S";
            
        case PREVIOUS_OPERATION:
            return "A";
            
        case LAST_OPERATION:
            return "U";
            
        case FAST_FORWARD:
            return "T";
    
        case FAST_REWIND:
            return "B"; 
        }
        
        // No constant reaches this line, but the compiler still needs a return after the switch.
        return null;
    }
    
    /**
     * Every check runs, but the letters are distinct, so at most one matches. The match is
     * case-sensitive, so "s" or an unknown letter returns null, and a null argument throws
     * NullPointerException.
     */
    public static AWBPaginationState setCode(String stateCode) {
        
        AWBPaginationState state = null;
        
        if (stateCode.equals("I")) { state = AWBPaginationState.INITIALIZED_OPERATION; }
        if (stateCode.equals("P")) { state = AWBPaginationState.FIRST_OPERATION; }
        if (stateCode.equals("S")) { state = AWBPaginationState.NEXT_OPERATION; }
        if (stateCode.equals("A")) { state = AWBPaginationState.PREVIOUS_OPERATION; }
        if (stateCode.equals("U")) { state = AWBPaginationState.LAST_OPERATION; }
        if (stateCode.equals("T")) { state = AWBPaginationState.FAST_FORWARD; }
        if (stateCode.equals("B")) { state = AWBPaginationState.FAST_REWIND; }
        
        return state;
    }

}
