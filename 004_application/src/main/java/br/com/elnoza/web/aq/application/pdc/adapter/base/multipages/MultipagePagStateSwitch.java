/*
 * Turns a pagination move into the ordered list of page-fetch steps to run, from the previous
 * state, the current state and the item counts. defineProcess works out how many fetches one move
 * needs, and updateProcess appends a given state that many times to one shared list. At most one
 * branch matches the current state, and a move with no mapping returns an empty list.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.base.multipages;

import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;

import java.util.ArrayList;

public class MultipagePagStateSwitch {

    /**
     * <p>
     * Realiza o mapeamento das possibilidades de navegacao com base nao estado anterior e atual da paginacao.
     * 
     * @param lastState
     * @param currentState
     * @param numItensWeb
     * @param numItensMF
     * 
     * 
     * @return
     */
    public static ArrayList<AWBPaginationState> defineProcess(AWBPaginationState lastState, AWBPaginationState currentState, int numItensWeb,
            int numItensMF) {
        ArrayList<AWBPaginationState> process = new ArrayList<AWBPaginationState>();
        // Integer division gives how many fetches make up one screen: 30 and 10 give 3, 25 and 10
        // give 2, and a numItensMF of zero throws ArithmeticException.
        int avanco = calculateAvanco(numItensWeb, numItensMF);

        // A null current state counts as a first load; with avanco 3 this builds
        // [INITIALIZED_OPERATION, NEXT_OPERATION, NEXT_OPERATION].
        if (currentState == null || currentState == AWBPaginationState.INITIALIZED_OPERATION) {
            process = updateProcess(1, AWBPaginationState.INITIALIZED_OPERATION, process);
            process = updateProcess(avanco - 1, AWBPaginationState.NEXT_OPERATION, process);
        }

        if (AWBPaginationState.FIRST_OPERATION == currentState) {
            process = updateProcess(1, AWBPaginationState.FIRST_OPERATION, process);
            process = updateProcess(avanco - 1, AWBPaginationState.NEXT_OPERATION, process);
        }

        if (AWBPaginationState.NEXT_OPERATION == currentState) {
            // lastState must be non-null here, since a switch on null throws NullPointerException;
            // moving forward again just repeats NEXT_OPERATION avanco times.
            switch (lastState) {

                case INITIALIZED_OPERATION:
                    process = updateProcess(avanco, AWBPaginationState.NEXT_OPERATION, process);
                    break;
                case FIRST_OPERATION:
                    process = updateProcess(avanco, AWBPaginationState.NEXT_OPERATION, process);
                    break;
                case NEXT_OPERATION:
                    process = updateProcess(avanco, AWBPaginationState.NEXT_OPERATION, process);
                    break;
                case PREVIOUS_OPERATION:
                    // When the direction turns from backward to forward, one FAST_FORWARD takes
                    // the place of the first NEXT_OPERATION, so the list still has avanco entries.
                    process = updateProcess(1, AWBPaginationState.FAST_FORWARD, process);
                    process = updateProcess(avanco - 1, AWBPaginationState.NEXT_OPERATION, process);
                    break;
                // Other previous states, such as LAST_OPERATION, leave the list empty.
                default:
                    break;
            }
        }

        if (AWBPaginationState.PREVIOUS_OPERATION == currentState) {
            switch (lastState) {

                case NEXT_OPERATION:
                    // Mirrors the forward turn: one FAST_REWIND, then avanco - 1
                    // PREVIOUS_OPERATION entries.
                    process = updateProcess(1, AWBPaginationState.FAST_REWIND, process);
                    process = updateProcess(avanco - 1, AWBPaginationState.PREVIOUS_OPERATION, process);
                    break;
                case PREVIOUS_OPERATION:
                    process = updateProcess(avanco, AWBPaginationState.PREVIOUS_OPERATION, process);
                    break;
                case LAST_OPERATION:
                    process = updateProcess(avanco, AWBPaginationState.PREVIOUS_OPERATION, process);
                    break;
                default:
                    break;
            }
        }

        if (AWBPaginationState.LAST_OPERATION == currentState) {
            process = updateProcess(1, AWBPaginationState.LAST_OPERATION, process);
            process = updateProcess(avanco - 1, AWBPaginationState.PREVIOUS_OPERATION, process);
        }

        return process;
    }

    private static ArrayList<AWBPaginationState> updateProcess(int qtd, AWBPaginationState paginationState, ArrayList<AWBPaginationState> process) {
        // A qtd of zero or less adds nothing, so when avanco is 0 or 1 the two-step branches yield
        // just their single first entry.
        for (int i = 1; i <= qtd; i++) {
            process.add(paginationState);
        }

        return process;
    }

    private static int calculateAvanco(int numItensWeb, int numItensMF) {
        return numItensWeb / numItensMF;
    }
}
