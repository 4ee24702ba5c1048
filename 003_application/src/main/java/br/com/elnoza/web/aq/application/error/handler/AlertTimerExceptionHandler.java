package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;

/**
 * Exception handler que delimita o tempo ou a quantidade de erros a ser enviado um alerta.
 * 
 *
 */
public class AlertTimerExceptionHandler extends DefaultExceptionHandler {

    /**
     * Constante que representa o modo de por tempo.
     */
    public static final String TIME_MODE = "time";

    /**
     * Constante que representa o modo de por quantidade.
     */
    public static final String OCCURRENCE_MODE = "occurrence";

    /**
     * Constante que representa o tempo (em milisegundos) default para intervalo de envio de alertas.
     */
    public static final long INTERVAL_DEFAULT_VALUE = 300000L;

    /**
     * Constante que representa o número de erros default para emitir um alerta.
     */
    public static final int HANDLED_ERRORS_DEFAULT_VALUE = 50;

    // modo de operacao do timer
    private String timerMode;

    // intervalo do timer
    private long interval;

    // erros manuseados
    private int handledErrors;

    // um objeto que represente o estado deste exception handler;
    // esse estado consiste de qual foi o ultimo erro a causar o alerta,
    // quantos erros desde o ultimo alerta, etc
    private State state = new State();

    /**
     * Construtor padrão.
     */
    public AlertTimerExceptionHandler() {

        super();

        // Occurrence mode with 50 errors and a 300000 ms (five minute) interval are the defaults.
        timerMode = OCCURRENCE_MODE;
        interval = INTERVAL_DEFAULT_VALUE;
        handledErrors = HANDLED_ERRORS_DEFAULT_VALUE;
    }

    /**
     * @see DefaultExceptionHandler
     */
    public void handleException(Exception aException, IExceptionConfig config, boolean redirect) {
        super.handleException(aException, config, redirect);
    }

    /**
     * @see DefaultExceptionHandler
     */
    protected boolean beforePerformAlert(Exception aException, IExceptionConfig config) {

        // the parent adds the exception's type and message to the alert
        boolean trySendAlert = super.beforePerformAlert(aException, config);

        // Any other mode keeps trySendAlert true, but setTimerMode only accepts the two known
        // values.
        if (timerMode.equals(TIME_MODE)) {
            trySendAlert = trySendAlertAllowedByTime();
        }

        if (timerMode.equals(OCCURRENCE_MODE)) {
            trySendAlert = trySendAlertAllowedByOccurrence();
        }

        return trySendAlert;
    }

    /**
     * Verifica se é possível tentar enviar um alerta com base no tempo do handler
     * 
     * @return Valor booleano
     */
    private boolean trySendAlertAllowedByTime() {

        boolean trySendAlert = true;

        // Zero means no error seen yet; the first error starts the timer and is alerted.
        if (state.getTimestampLastError() == 0L) {
            // se ainda nao dispara o timer para contagem do intervalo,
            // inicia-lo; isso sera util para somente emitir alertas
            // no de X em X segundos
            state.setTimestampLastError(System.currentTimeMillis());
        }
        else {
            // o timer ja foi enviado, consulta o tempo atual e determina o
            // tempo entre
            // o atual e o timer
            long timeFromLastError = System.currentTimeMillis() - state.getTimestampLastError();

            // o tempo desde a requisicao atual e a ultima e maior ou igual ao
            // intervalo
            if (timeFromLastError >= interval) {
                // atualiza o tempo do timer com base na requisicao atual
                // consegue emitir um novo alerta
                state.setTimestampLastError(System.currentTimeMillis());
            }
            else {
                // o tempo desde a ultima requisicao e menos ao intervalo
                trySendAlert = false;
            }
        }

        return trySendAlert;
    }

    /**
     * Verifica se é possível tentar enviar um alerta com base na quantidade de erros.
     * 
     * @return Valor booleano
     */
    private boolean trySendAlertAllowedByOccurrence() {

        boolean trySendAlert = true;

        // a operacao por quantidade so sera calculada se houver alguma quantidade
        // definida
        if (handledErrors != 0) {
            // The counter starts at 0, so the first error is alerted and then every n-th after it:
            // with n = 50, the 1st, 51st and 101st errors.
            int first = state.getErrorsFromLastAlert() % handledErrors;

            if (first != 0) {
                trySendAlert = false;
            }
        }

        // The counter is never reset and grows on every call, whether or not an alert was allowed.
        state.incrementErrorsFromLastAlert();

        return trySendAlert;
    }

    /**
     * Retorna a quantidade de erros.
     * 
     * @return int
     */
    public int getHandledErrors() {
        return handledErrors;
    }

    /**
     * Alterando a quantidade de erros.
     * 
     * @param pHandledErrors Quantidade de erros
     */
    public void setHandledErrors(int pHandledErrors) {
        // Negative values are ignored and the previous value stays.
        if (pHandledErrors >= 0) {
            this.handledErrors = pHandledErrors;
        }
    }

    /**
     * Retorna o intervalo.
     * 
     * @return long
     */
    public long getInterval() {
        return interval;
    }

    /**
     * Alterando o intervalo.
     * 
     * @param pInterval Intervalo
     */
    public void setInterval(long pInterval) {
        // Zero and negative intervals are ignored.
        if (pInterval > 0) {
            this.interval = pInterval;
        }
    }

    /**
     * Retorna o modo de contagem do timer.
     * 
     * @return String
     */
    public String getTimerMode() {
        return timerMode;
    }

    /**
     * Alterando o modo de contagem do timer.
     * 
     * @param pTimerMode Modo de contagem do timer
     */
    public void setTimerMode(String pTimerMode) {
        // Unknown or null modes are ignored, leaving the current mode.
        if (pTimerMode != null && (pTimerMode.equals(TIME_MODE) || pTimerMode.equals(OCCURRENCE_MODE))) {
            this.timerMode = pTimerMode;
        }
    }

    /**
     * Classe com o estado de um handler.
     * 
     * 
     */
    private class State {

        private long timestampLastError = 0L;

        private int errorsFromLastAlert = 0;

        /**
         * Cria uma nova instância da classe State.
         */
        public State() {

            super();
        }

        /**
         * Retorna os erros desde o último alerta.
         * 
         * @return int
         */
        public int getErrorsFromLastAlert() {
            return this.errorsFromLastAlert;
        }

        /**
         * Altera os erros desde o último aleta.
         * 
         @param pErrorsFromLastAlert Erros desde o último alerta
         */
        public void setErrorsFromLastAlert(int pErrorsFromLastAlert) {
            this.errorsFromLastAlert = pErrorsFromLastAlert;
        }

        /**
         * Retorna o last timestamp error.
         * 
         * @return long
         */
        public long getTimestampLastError() {
            return this.timestampLastError;
        }

        /**
         * Alterando o last timestamp error.
         * 
         * @param pTimestampLastError Last timestamp error
         */
        public void setTimestampLastError(long pTimestampLastError) {
            this.timestampLastError = pTimestampLastError;
        }

        /**
         * Incrementa o contador de erros desde o último alerta.
         */
        public void incrementErrorsFromLastAlert() {
            this.errorsFromLastAlert++;
        }

        /**
         * Reseta a quantidade de erros desde o último alerta.
         */
        public void resetErrorsFromLastAlert() {
            setErrorsFromLastAlert(0);
        }
    }
}
