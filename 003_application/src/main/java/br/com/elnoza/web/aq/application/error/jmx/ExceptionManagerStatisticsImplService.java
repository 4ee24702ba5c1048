package br.com.elnoza.web.aq.application.error.jmx;

import br.com.elnoza.web.aq.application.util.CollectionUtils;
import br.com.elnoza.web.aq.application.util.ObjectUtils;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Programa de monitoração do {@link IExceptionManagerStatistics}. A função
 * deste Mbean é apresentar as métricas dos tipos de exceção que estão
 * ocorrendo, agrupadas pelo pacote da classe de origem da exceção.
 *
 */
public class ExceptionManagerStatisticsImplService implements IExceptionManagerStatistics,
        IExceptionManagerStatisticsAccepter {

    /**
     * Types é o Enum que lista os possíveis casos. A ordem vai do pacote mais
     * específico para o mais genérico.
     *
     */
    public static enum Types {
        /**
         * Constants are declared most specific first, and the TreeMap iterates keys in declaration
         * order, so addThrowable tries UTIL before GENERIC_AWB before BRADESCO_FWK. A new constant
         * must go before any constant whose prefix contains its package.
         */
        UTIL("br.com.elnoza.web.aq.application.util"),
        OBJECT("br.com.elnoza.web.aq.application.object"),
        MAIL("br.com.elnoza.web.aq.application.mail"), SECURITY("br.com.elnoza.web.aq.application.security"),
        LOG("br.com.elnoza.web.aq.application.log"), SESSION("br.com.elnoza.web.aq.application.session"),
        ALERT("br.com.elnoza.web.aq.application.alert"), ERROR("br.com.elnoza.web.aq.application.error"),
        PDC("br.com.elnoza.web.aq.application.pdc"), CWS("br.com.elnoza.connector.cws"),
        CTG("br.com.elnoza.connector.ctg"), ISD("br.com.elnoza.connector.isd"), JCA(
                "br.com.elnoza.connector.jca"), BOOK("br.com.elnoza.data.book"), COMMAREA(
                "br.com.elnoza.data.commarea"), CONNECTOR("br.com.elnoza.data.connector"), FILTER(
                "br.com.elnoza.web.aq.view.filters"), AWB_VIEW("br.com.elnoza.web.aq.view"),
        GENERIC_AWB("br.com.elnoza.web.aq"), WEB_APPLICATION("br.com.elnoza.web"),
        /**
         * GENERIC has the empty prefix, which every class name starts with, so it is the last
         * catch-all and must stay last.
         */
        BRADESCO_FWK("br.com.elnoza"), GENERIC("");

        /**
         * Compared with String.startsWith and no dot boundary, so this prefix also matches sibling
         * packages whose names merely begin with it.
         */
        private final String pkg;

        Types(final String pkg) {
            this.pkg = pkg;
        }

        public String getPkg() {
            return pkg;
        }
    }

    /**
     * Data de última atualização das contagens de erro
     */
    private Date lastResetAt = null;

    /**
     * Mapa de tiposde exceção (chaves) com as suas contagens (valores)
     */
    private Map<Types, Integer> errors = new TreeMap<Types, Integer>();

    /**
     * Construtor padrão. Incializa o mapa de contagens
     */
    public ExceptionManagerStatisticsImplService() {
        // Every Types key must hold a value before any getter runs, because the getters call
        // intValue() on map.get() and would throw NullPointerException on a missing key.
        reset();
    }

    /**
     * @return total de erros
     */
    public int getTotal() {
        // Sums every bucket, GENERIC included, so it equals the number of addThrowable calls since
        // the last reset.
        return CollectionUtils.sum(this.errors.values());
    }

    /**
     * Retorna o total de erros que não se enquadram em nenhum tipo específico.
     *
     * @return total de erros
     */
    public int getTotalOfGenerics() {
        return this.errors.get(Types.GENERIC).intValue();
    }

    /**
     *
     * @return total de erros do pacote de error
     */
    public int getTotalOfErrorManager() {
        return this.errors.get(Types.ERROR).intValue();
    }

    /**
     * @return total de erros do pacote de log
     */
    public int getTotalOfLoggingManager() {
        return this.errors.get(Types.LOG).intValue();
    }

    /**
     * @return total de erros do pacote de security
     */
    public int getTotalOfSecurityManager() {
        return this.errors.get(Types.SECURITY).intValue();
    }
    
    /**
     * @return total de erros do pacote de pdc
     */
    public int getTotalOfPdc() {
        return this.errors.get(Types.PDC).intValue();
    }
    
    /**
     * @return total de erros do pacote de session
     */
    public int getTotalOfSessionManager() {
        return this.errors.get(Types.SESSION).intValue();
    }
    
    /**
     * Retorna a data em que foram atualizadas as estatísticas.
     *
     * @return a data em que foram atualizadas as estatísticas.
     */
    public Date getLastResetAt() {
        return this.lastResetAt;
    }

    /**
     * Inicializa os valores do mapa de contagens
     *
     * @see br.com.elnoza.web.aq.application.util.Monitor#reset()
     */
    public void reset() {
        // Overwrites every key with zero rather than clearing the map, so the map always holds one
        // entry per Types constant.
        for (final Types t : Types.values()) {
            this.errors.put(t, Integer.valueOf(0));
        }
        // Taken after the counters are zeroed, so it marks when counting restarted.
        this.lastResetAt = new Date();
    }

    /**
     * Obtém a classe de origem da exceção e incrementa a contagem para o tipo
     * correspondente
     *
     * @see br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#addThrowable(java.lang.Throwable)
     */
    public void addThrowable(final Throwable t) {
        // Uses only the top stack frame of the cause, or of t itself when there is no cause. For
        // example, a cause thrown from br.com.elnoza.connector.ctg.Foo is counted under CTG. A
        // null t throws instead of counting; an empty stack trace is counted under GENERIC.
        final StackTraceElement[] trace = ObjectUtils.getCauseOrSelf(t).getStackTrace();
        final String className = trace.length == 0 ? "" : trace[0].getClassName();
        // The first matching prefix in key order wins and the method returns, so each throwable is
        // counted exactly once.
        for (final Types pkg : this.errors.keySet()) {
            if (className.startsWith(pkg.getPkg())) {
                incrementErrors(pkg);
                return;
            }
        }
        // Only reached if no prefix matched. Since GENERIC's empty prefix always matches inside
        // the loop, the loop normally handles this case itself.
        incrementErrors(Types.GENERIC);
    }

    /**
     * Incrementa em 1 o contador do tipo de exceção
     * @param pkg tipo de exceção
     */
    private void incrementErrors(final Types pkg) {
        // Read, add one, then put back. This is not atomic, and the TreeMap is unsynchronized, so
        // concurrent calls can lose increments.
        this.errors.put(pkg, Integer.valueOf(this.errors.get(pkg).intValue() + 1));
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfCtgManager()
     */
    public int getTotalOfCtgManager() {
        return this.errors.get(Types.CTG).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfCwsManager()
     */
    public int getTotalOfCwsManager() {
        return this.errors.get(Types.CWS).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfIsdManager()
     */
    public int getTotalOfIsdManager() {
        return this.errors.get(Types.ISD).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfJcaManager()
     */
    public int getTotalOfJcaManager() {
        return this.errors.get(Types.JCA).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfAwbConnector()
     */
    public int getTotalOfAwbConnector() {
        return this.errors.get(Types.CONNECTOR).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfBookManager()
     */
    public int getTotalOfBookManager() {
        return this.errors.get(Types.BOOK).intValue();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfCommareaManager()
     */
    public int getTotalOfCommareaManager() {
        return this.errors.get(Types.COMMAREA).intValue();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfAlertManager()
     */
    public int getTotalOfAlertManager() {
        return this.errors.get(Types.ALERT).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfBradescoFramework()
     */
    public int getTotalOfBradescoFramework() {
        return this.errors.get(Types.BRADESCO_FWK).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfWebApplication()
     */
    public int getTotalOfWebApplication() {
        return this.errors.get(Types.WEB_APPLICATION).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfAwbGenerics()
     */
    public int getTotalOfAwbGenerics() {
        return this.errors.get(Types.GENERIC_AWB).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfAwbView()
     */
    public int getTotalOfAwbView() {
        return this.errors.get(Types.AWB_VIEW).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfFilterManager()
     */
    public int getTotalOfFilterManager() {
        return this.errors.get(Types.FILTER).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfMailPackage()
     */
    public int getTotalOfMailPackage() {
        return this.errors.get(Types.MAIL).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfObjectManager()
     */
    public int getTotalOfObjectManager() {
        return this.errors.get(Types.OBJECT).intValue();
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics#
     * getTotalOfUtilManager()
     */
    public int getTotalOfUtilManager() {
        return this.errors.get(Types.UTIL).intValue();
    }
    
    /**
     * Não é mais utilizado.
     *
     * @see br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatisticsAccepter#addErrorType(java.lang.String)
     */
    @Deprecated
    public void addErrorType(final String errorType) {
        // não é mais utilizado
    }

    /**
     * Não é mais utilizado.
     *
     * @see br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatisticsAccepter#incrementApplyDefaultExceptionHandlerTimes()
     */
    @Deprecated
    public void incrementApplyDefaultExceptionHandlerTimes() {
        // não é mais utilizado
    }
}
