/*
 * Wraps each intercepted method call with transaction logging when the logging configuration
 * selects its class and method. invoke makes up to two passes over the method's configured log
 * entries: entries marked as entry logs are written before proceed, with no result or exception
 * yet, and all other entries after it, with the result and any exception. For each entry it fills
 * LogDados and LogDadosSessao fields through reflective setters from fixed values, arguments and
 * the return value. It formats the remaining values into a positional string list and stores the
 * context as a request attribute before handing it to the log manager. Error codes come from an
 * exception formatter class named in the entry or, when there is none, from the exception type.
 * Failures while logging are reported through the log manager and never change the call's result
 * or the exception it throws.
 */
package br.com.elnoza.web.custodia.application.log.aspect;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaFunctionalException;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.IConfiguracaoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.MetodoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.ParametroLog;
import br.com.elnoza.web.custodia.application.log.aspect.formatters.FormataNavegacao;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogException;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;
import br.com.elnoza.web.custodia.service.provider.log.contexto.PaginaContextLog;
import br.com.elnoza.web.custodia.service.provider.log.contexto.TransacaoContextLog;
import br.com.elnoza.web.custodia.service.provider.log.helper.LogHelper;
import br.com.elnoza.web.custodia.service.provider.log.helper.LogNumeroLigacaoHelper;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Per-call flags, codes and messages are locals of invoke; the instance fields hold only injected
 * collaborators and fixed strings.
 */
public class LogTransacaoAdvice implements MethodInterceptor {

    /**
     * Receives every failure raised while building or writing a log entry, and also the finished
     * page or transaction contexts through log.
     */
    private ILogManager loggerManager;

    /**
     * Supplies the current request for context attributes and is passed to LogNumeroLigacaoHelper
     * to obtain the per-call sequence number.
     */
    private IObjectManager objectManager = null;

    /**
     * Decides whether a class and method are logged and supplies both the global parameters and
     * the per-method entries.
     */
    private IConfiguracaoLog configuracaoLog = null;

    private String ptbr = "pt-BR";

    /**
     * Getter prefix joined to a configured parameter name; matching ignores case, so "get" +
     * "conta" finds getConta.
     */
    private String get = "get";

    /**
     * Source of the properties used to look up client messages for PDC exceptions.
     */
    private PropConfig config;

    private static final String PONTO = ".";

    /**
     * Fallback numeric code for technical errors whose code is missing or not numeric, and the
     * default text when a commarea code is null.
     */
    private static final int COD_ERRO_DEFAULT = 9999999;

    /**
     * Business return code written on the success path, and also passed as the formatting pattern
     * for business codes.
     */
    private static final String COD_RETORNO_SUCESSO = "0000000";

    private static final String IS = "is";

    /**
     * Matches a whole message that contains a period, whitespace, a run of digits, whitespace and
     * a hyphen, capturing the digits; a line break anywhere outside the two whitespace positions
     * prevents a match.
     */
    private static Pattern regExpCodISD = Pattern.compile(".*\\.\\s(\\d+)\\s\\-.*");

    /**
     * Public methods of LogDados, read once at class load and reused by every LogBeanInfo built
     * for a LogDados, so no setter lookup has to reflect again.
     */
    public static Method[] logDadosMetodos = null;

    /**
     * Parameter types keyed by each cached method, so setaAtributoObjeto can choose a conversion
     * without calling getParameterTypes.
     */
    public static Map<Method, Class<?>[]> logDadosMetodoParams = new HashMap<Method, Class<?>[]>();

    public static Method[] logSessaoMetodos = null;

    public static Map<Method, Class<?>[]> logSessaoMetodoParams = new HashMap<Method, Class<?>[]>();

    static {

        // Fills the LogDados caches once when the class loads, before any instance is used.
        logDadosMetodos = new LogDados().getClass().getMethods();
        for(Method metodo : logDadosMetodos) {
            logDadosMetodoParams.put(metodo, metodo.getParameterTypes());
        }

        logSessaoMetodos = new LogDados().getClass().getMethods();
        for(Method metodo : logSessaoMetodos) {
            logSessaoMetodoParams.put(metodo, metodo.getParameterTypes());
        }

    }


    /**
     * Formatter class used for a variable parameter that names none; it is loaded by name and a
     * new instance is built for each such parameter.
     */
    private static final String FORMATTER_DEFAULT = "br.com.elnoza.web.custodia.application.log.aspect.formatters.FormataString";

    /**
     * Formatter created once per intercepted call and used to render business return codes with
     * the COD_RETORNO_SUCESSO pattern.
     */
    private static final String FORMATTER_NUMBER = "br.com.elnoza.web.custodia.application.log.aspect.formatters.FormataNumero";

    /**
     * 0 marks an error as non-blocking; the same value is compared with an entry's errobloqueio
     * and written as the business error flag text "0".
     */
    private static final int ERRO_TECNICO_NAO_BLOQUEIA = 0;

    /**
     * 1 marks a blocking technical error; it is also the errobloqueio value that sets the business
     * error flag to "1" with the default code.
     */
    private static final int ERRO_TECNICO_BLOQUEIA = 1;

    public void setLoggerManager(ILogManager pLoggerManager) {
        loggerManager = pLoggerManager;
    }

    public ILogManager getLoggerManager() {
        return loggerManager;
    }

    public IObjectManager getObjectManager() {
        return objectManager;
    }

    public void setObjectManager(IObjectManager objectManager) {
        this.objectManager = objectManager;
    }

    public PropConfig getConfig() {
        return config;
    }

    public void setConfig(PropConfig pConfig) {
        config = pConfig;
    }

    /**
     * Sets a log-bean property by name: each public method whose name equals "set" + atributo,
     * ignoring case, is invoked on the wrapped object with conteudo converted to its single
     * parameter type. A name with no matching setter does nothing. Conversion failures, such as a
     * NumberFormatException for "12a" on an int setter or charAt on an empty string for a char
     * setter, propagate to the caller.
     */
    public void setaAtributoObjeto(String atributo, String conteudo, LogBeanInfo objInfo) throws IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, ParseException {
        Object o = null;

        String metName = "set" + atributo;

        for(Method meth : objInfo.getMetodos()) {

            if(meth.getName().equalsIgnoreCase(metName)) {
                // Reset for each match, so a value converted for one overload is not passed to the
                // next.
                o = null;
                // The cache was built from the same method list that getMetodos returns, so every
                // method iterated here has an entry.
                Class<?>[] methType = objInfo.obterMetodoParams(meth);

                        if(methType.length == 1) {
                    if(methType[0] == String.class) {
                        o = conteudo;
                            } else if(methType[0] == Integer.class) {
                        // Integer and int both use decimal parsing, and leading zeros are
                        // accepted: "007" gives 7.
                        o = new Integer(conteudo);
                            } else if(methType[0] == byte.class) {
                        o = new Byte(conteudo);
                            } else if(methType[0] == boolean.class) {
                        // Boolean.valueOf yields true only for "true" in any case; anything else,
                        // including "1", gives false.
                        o = Boolean.valueOf(conteudo);
                            } else if(methType[0] == char.class) {
                        // Only the first character is kept: "SIM" gives 'S'.
                        o = new Character(conteudo.charAt(0));
                            } else if(methType[0] == double.class) {
                        // Parsed with Brazilian separators: "1.234,56" becomes 1234.56; parse
                        // stops at the first unusable character and throws ParseException only
                        // when nothing at the start parses.
                        o = new Double(NumberFormat.getNumberInstance(new Locale("pt", "BR")).parse(conteudo).doubleValue());
                            } else if(methType[0] == float.class) {
                        o = new Float(NumberFormat.getNumberInstance(new Locale("pt", "BR")).parse(conteudo).floatValue());
                            } else if(methType[0] == int.class) {
                        o = new Integer(conteudo);
                            } else if(methType[0] == long.class) {
                        o = new Long(conteudo);
                            } else if(methType[0] == short.class) {
                        o = new Short(conteudo);
                    }
                }

                // Runs for every matching method, so overloaded setters with the same name each
                // receive the value in their own conversion.
                meth.invoke(objInfo.getObjeto(), o);
            }
        }
    }

    /**
     * Builds the positional string list for one log entry. It instantiates one formatter per
     * parameter by class name, then trataDadosLogTransacaoVariavel adds that parameter's value to
     * the list or writes it into the beans. The strings from the exception formatter are appended
     * last. Any exception ends the loop, and the list built so far is returned without the later
     * parameters.
     */
    private ArrayList<String> logTransacaoVariavel(Collection<ParametroLog> parametroLog, Object[] bean, Object target,
            LogBeanInfo logDados, LogBeanInfo logDadosSessao, ArrayList<String> callers, ArrayList<String> retornoErroSucesso) {

        ArrayList<String> params = new ArrayList<String>();

        try {

            ILogFormatter formatador;

            for(ParametroLog pl : parametroLog) {
                // The configured class must be an ILogFormatter with a public no-argument
                // constructor, since getConstructor finds only public ones.
                if(pl.getFormatador() != null) {
                    formatador =
                        (ILogFormatter) Class.forName(pl.getFormatador()).getConstructor((Class[]) null).newInstance(
                            (Object[]) null);

                } else {
                    formatador =
                        (ILogFormatter) Class.forName(FORMATTER_DEFAULT).getConstructor((Class[]) null).newInstance((Object[]) null);
                }

                trataDadosLogTransacaoVariavel(pl, params, formatador, bean, target, logDados, logDadosSessao);
            }

            // retornoErroSucesso is null unless the entry's exception formatter returned a list,
            // and then nothing is appended.
            if(retornoErroSucesso != null && !retornoErroSucesso.isEmpty()) {
                for(String ret : retornoErroSucesso) {
                    params.add(ret);
                }

            }

        } catch(Exception e) {
            loggerManager.error(this, e);
        }
        return params;
    }


    /**
     * Routes one configured parameter by its type: FIXO adds its literal, VETOR formats several
     * columns into one string, ENTRADA reads argument bean[ordem] and SAIDA reads the return value
     * passed as target. When campoLog is null the value is added to params; otherwise it is
     * written to both log beans through setaAtributoObjeto and not added. A named property is read
     * through a no-argument getter found by "get" or "is" plus the name and formatted at the end;
     * when no getter matches, the parameter adds nothing, which shifts later positions in params.
     */
    protected void trataDadosLogTransacaoVariavel(ParametroLog pl, ArrayList<String> params, ILogFormatter formatador, Object[] bean,
            Object target, LogBeanInfo logDados, LogBeanInfo logDadosSessao) throws Exception {
        Method methLogar = null;

        Object invokeObj = null;

        // A FIXO value that names a campoLog is handled by logTransacaoFixa, so only values
        // without one become positional entries.
        if(pl.getTipoLog() == ParametroLog.TipoLog.FIXO) {

            if(pl.getCampoLog() == null) {
                params.add(pl.getConteudo());
            }

        } else if(pl.getTipoLog() == ParametroLog.TipoLog.VETOR) {

            // Both lists end up in one Object array passed to the parameter's formatter, producing
            // a single params entry for the whole vector.
            ArrayList<Object> lista = new ArrayList<Object>();
            ArrayList<Object> valoresColunas = new ArrayList<Object>();

            // ordem indexes the intercepted method's arguments, so an index past the argument
            // count throws and ends the loop in logTransacaoVariavel.
            for(ParametroLog col : pl.getVetor()) {
                if(col.getTipoLog() == ParametroLog.TipoLog.ENTRADA) {
                    if(col.getNomeParametro() == null || col.getNomeParametro().equalsIgnoreCase("")) {
                        lista.add(bean[col.getOrdem()]);
                    } else {
                        // When several getters match, ignoring case and with a "get" or "is"
                        // prefix, the last one found wins. Each column's value is appended after
                        // the whole-object columns, in column order.
                        for(Method meth : bean[col.getOrdem()].getClass().getMethods()) {
                            if(meth.getName().equalsIgnoreCase(get + col.getNomeParametro()) ||
                                    meth.getName().equalsIgnoreCase(IS + col.getNomeParametro())) {
                                methLogar = meth;
                                invokeObj = bean[col.getOrdem()];
                            }
                        }
                    }
                } else if(col.getTipoLog() == ParametroLog.TipoLog.SAIDA) {
                    // A SAIDA column is skipped when there is no return value, as in the pass
                    // before proceed or after a failure.
                    if(target != null) {
                        if(col.getNomeParametro() == null || col.getNomeParametro().equalsIgnoreCase("")) {
                            if(col.getCampoLog() == null) {
                                lista.add(target);
                            }
                        } else {
                            for(Method meth : target.getClass().getMethods()) {
                                if(meth.getName().equalsIgnoreCase(get + col.getNomeParametro()) ||
                                        meth.getName().equalsIgnoreCase(IS + col.getNomeParametro())) {
                                    methLogar = meth;
                                    invokeObj = target;
                                }
                            }
                        }
                    }
                }
                // Only methLogar is cleared, so the next column is read only if it finds its own
                // getter.
                if(methLogar != null && invokeObj != null) {
                    valoresColunas.add(methLogar.invoke(invokeObj));
                    methLogar = null;
                }
            }
            // Each column's getter was already invoked above and methLogar is cleared, so the
            // block at the end of the method does not run again for the vector.
            if(methLogar != null && invokeObj != null) {
                lista.add(methLogar.invoke(invokeObj));
            }
            lista.addAll(valoresColunas);

            // The formatter receives its own class name as the second argument, in the slot where
            // other parameters pass a mask.
            params.add(formatador.formata(lista.toArray(), pl.getFormatador()));
        } else if(pl.getTipoLog() == ParametroLog.TipoLog.ENTRADA) {
            // Without a property name the whole argument is formatted, using the mask when one is
            // configured.
            if(pl.getNomeParametro() == null || pl.getNomeParametro().equalsIgnoreCase("")) {
                if(pl.getMascara() != null) {
                    if(pl.getCampoLog() == null) {
                        params.add(formatador.formata(new Object[] {bean[pl.getOrdem()]}, pl.getMascara()));
                    } else {
                        String valor = formatador.formata(new Object[] {bean[pl.getOrdem()]}, pl.getMascara());
                        setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                        setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                    }
                } else {
                    if(pl.getCampoLog() == null) {
                        params.add(formatador.formata(new Object[] {bean[pl.getOrdem()]}));
                    } else {
                        String valor = formatador.formata(new Object[] {bean[pl.getOrdem()]});
                        setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                        setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                    }
                }
            } else {
                // Example: ordem 1 and nomeParametro "conta" look for getConta or isConta on
                // args[1]; the call itself happens in the shared block at the end.
                for(Method meth : bean[pl.getOrdem()].getClass().getMethods()) {
                    if(meth.getName().equalsIgnoreCase(get + pl.getNomeParametro()) ||
                            meth.getName().equalsIgnoreCase(IS + pl.getNomeParametro())) {
                        methLogar = meth;
                        invokeObj = bean[pl.getOrdem()];
                    }
                }
            }
        } else if(pl.getTipoLog() == ParametroLog.TipoLog.SAIDA) {
            // target is the intercepted method's return value, which is null before proceed and
            // after a failure.
            if(target != null) {
                if(pl.getNomeParametro() == null || pl.getNomeParametro().equalsIgnoreCase("")) {
                    if(pl.getMascara() != null) {
                        if(pl.getCampoLog() == null) {
                            params.add(formatador.formata(new Object[] {target}, pl.getMascara()));
                        } else {
                            String valor = formatador.formata(new Object[] {target}, pl.getMascara());
                            setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                            setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                        }
                    } else {
                        if(pl.getCampoLog() == null) {
                            params.add(formatador.formata(new Object[] {target}));
                        } else {
                            String valor = formatador.formata(new Object[] {target});
                            setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                            setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                        }
                    }
                } else {
                    for(Method meth : target.getClass().getMethods()) {
                        if(meth.getName().equalsIgnoreCase(get + pl.getNomeParametro()) ||
                                meth.getName().equalsIgnoreCase(IS + pl.getNomeParametro())) {
                            methLogar = meth;
                            invokeObj = target;
                        }
                    }
                }
            } else if(target == null) {
                // The empty string keeps a slot for this parameter in params, even when campoLog
                // is set.
                params.add("");
            }
        }

        // Shared tail for named ENTRADA and SAIDA parameters: the getter's result is wrapped in a
        // one-element array, formatted, then added or written to the beans in the same way as an
        // unnamed value.
        if(methLogar != null && invokeObj != null) {

            Object[] obj = {methLogar.invoke(invokeObj)};

            if(pl.getMascara() != null) {
                if(pl.getCampoLog() == null) {
                    params.add(formatador.formata(obj, pl.getMascara()));
                } else {
                    String valor = formatador.formata(obj, pl.getMascara());
                    setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                    setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                }
            } else {
                if(pl.getCampoLog() == null) {
                    params.add(formatador.formata(obj));
                } else {
                    String valor = formatador.formata(obj);
                    setaAtributoObjeto(pl.getCampoLog(), valor, logDados);
                    setaAtributoObjeto(pl.getCampoLog(), valor, logDadosSessao);
                }
            }
        }
    }


    /**
     * The session bean starts with default field values; only fixed and campoLog parameters fill
     * it.
     */
    private LogDadosSessao construirNovoLogSessao() {
        LogDadosSessao logSessao = new LogDadosSessao();
        return logSessao;
    }

    /**
     * The indicator and execution-place fields start at 0; the error fields are set later only
     * when invoke finds an error after the call.
     */
    private LogDados construirNovoLogDados() {
        LogDados logDados = new LogDados();
        logDados.setFlagIndicador(new Integer(0));
        logDados.setLocalExcecucao(new Integer(0));
        return logDados;
    }

    /**
     * Wraps both beans under the attribute names the log layout reads and publishes the context on
     * the current request, replacing any context stored there by an earlier entry.
     */
    private TransacaoContextLog construirNovoLogTransacao(LogDadosSessao logSessao, LogDados logDados) {
        TransacaoContextLog transacaoContextoLog = new TransacaoContextLog();
        transacaoContextoLog.setAttribute("dadosLogCanalInternet", logDados);
        transacaoContextoLog.setAttribute("dadosLogsSessaoCanalInternet", logSessao);
        objectManager.setRequestAttribute("contextLogCanalInternet", transacaoContextoLog);
        return transacaoContextoLog;
    }

    /**
     * Proceeds with the intercepted call between two logging passes, each guarded so that a
     * logging failure is only reported. Only an Exception from proceed is caught: it is kept in
     * ex, used by the after-call entries and rethrown unchanged at the end. An Error or other
     * non-Exception Throwable leaves at once and skips the second pass.
     */
    public Object invoke(final MethodInvocation methodInvocation) throws Throwable {

        Object objetoRetorno = null;

        Object target = null;

        Object[] args = null;

        String nomeMetodo = null;

        String nomeClasse = null;

        ILogException formataEx = null;

        boolean flagErro = false;

        int erroTecnico = ERRO_TECNICO_NAO_BLOQUEIA;

        int codErroTecnico = 0;

        String codErroNegocio = "";

        String mensagemCliente = "";

        String mensagemInterna = "";

        String tipoException = "";

        String msgRetMetodo = "";

        String codErroRetMetodo = "";

        int navegacao = 0;

        ArrayList<String> retornoErroSucesso = new ArrayList<String>();

        Exception ex = null;

        boolean interceptar = false;

        StackTraceElement[] stack = null;

        ArrayList<String> callers = null;

        Collection<ParametroLog> paramsGlobal = null;

        Vector<MetodoLog> vetMetodoLog = null;

        ILogFormatter formatador = null;

        int numLigacao = 0;

        try {

            // A null target makes getClass throw; the catch below leaves interceptar false and the
            // call proceeds unlogged.
            target = methodInvocation.getThis();
            args = methodInvocation.getArguments();
            nomeMetodo = methodInvocation.getMethod().getName();
            nomeClasse = target.getClass().getName();
            // If configuracaoLog is unset, the exception is caught below and the call runs without
            // logging or a sequence number.
            interceptar = configuracaoLog.isClasseConf(nomeClasse, nomeMetodo);

            // The sequence number is requested for every call whose configuration lookup succeeds,
            // logged or not; a failure gives 0.
            try {
                numLigacao = LogNumeroLigacaoHelper.obterNumeroSequencial(objectManager);
            } catch(Exception except) {
                numLigacao = 0;
            }


            // When the call is not configured, both passes are skipped and only proceed runs.
            if(interceptar) {

                // Each stack frame becomes "class.method", from the current frame outward, and the
                // list is handed to the configuration with the arguments.
                stack = Thread.currentThread().getStackTrace();
                callers = new ArrayList<String>();
                for(int s = 0; s < stack.length; s++) {
                    callers.add(stack[s].getClassName().concat(PONTO.concat(stack[s].getMethodName())));
                }

                // Global parameters contribute only FIXO field values, through logTransacaoFixa.
                paramsGlobal = configuracaoLog.obtemConfiguracaoGlobal();
                // Called with a null result and null exception, since neither exists before
                // proceed.
                vetMetodoLog =
                    configuracaoLog.obtemConfiguracaoClasse(nomeClasse, nomeMetodo, callers, args, objetoRetorno, ex);

                formatador =
                    (ILogFormatter) Class.forName(LogTransacaoAdvice.FORMATTER_NUMBER).getConstructor((Class[]) null).newInstance(
                        (Object[]) null);

                // The status fields are reset for each entry so one entry's error codes do not
                // carry into the next. msgRetMetodo and mensagemInterna are not reset, so a value
                // set for an earlier entry can still affect a later one.
                for(MetodoLog metodoLog : vetMetodoLog) {
                    mensagemCliente = "";
                    retornoErroSucesso = null;
                    codErroTecnico = 0;
                    codErroNegocio = "";
                    flagErro = false;
                    erroTecnico = ERRO_TECNICO_NAO_BLOQUEIA;

                    // Only entries with entrada 1 are logged before the call; every other entry
                    // waits for the pass after proceed.
                    if(metodoLog.getEntrada() == 1) {
                        tipoException = metodoLog.getFormataEx();

                        // An exception formatter is used only when the entry names one and has
                        // parameters; its class must implement ILogException with a public
                        // no-argument constructor.
                        if(tipoException != null &&
                                metodoLog.getParametro() != null &&
                                metodoLog.getParametro().size() > 0) {

                            formataEx =
                                (ILogException) Class.forName(metodoLog.getFormataEx()).getConstructor((Class[]) null).newInstance(
                                    (Object[]) null);
                            // Here ex and objetoRetorno are always null, so the formatter can
                            // report only on the arguments.
                            msgRetMetodo = formataEx.getMensagem(ex, tipoException, args, objetoRetorno);

                            // A non-empty message counts as an error only when an exception
                            // exists; otherwise it becomes just the client message.
                            if(msgRetMetodo != null && !("").equals(msgRetMetodo) && ex != null) {
                                flagErro = true;
                                mensagemCliente = msgRetMetodo;
                            }

                            if(msgRetMetodo != null && !("").equals(msgRetMetodo) && ex == null) {
                                mensagemCliente = msgRetMetodo;
                            }

                            codErroRetMetodo = formataEx.getCodErro(ex, tipoException, args, objetoRetorno);

                            // A non-empty code always flags an error, and the formatter decides
                            // whether it blocks: with erroTecnico 1, "0001234" becomes technical
                            // code 1234; with 0, it stays the business code "0001234".
                            if(codErroRetMetodo != null && !("").equals(codErroRetMetodo)) {
                                flagErro = true;

                                erroTecnico = formataEx.getErroTecnico(ex);

                                if(erroTecnico == ERRO_TECNICO_BLOQUEIA) {
                                    codErroTecnico = normalizarErroTecnico(codErroRetMetodo);
                                } else {
                                    codErroNegocio = codErroRetMetodo;
                                }

                            }

                            // getStringRetorno is called twice, once to test the result and once
                            // to keep it.
                            if(formataEx.getStringRetorno(ex, tipoException, args, objetoRetorno) != null) {
                                retornoErroSucesso = formataEx.getStringRetorno(ex, tipoException, args, objetoRetorno);
                            }

                            if(erroTecnico == ERRO_TECNICO_NAO_BLOQUEIA) {
                                mensagemInterna = formataEx.getMensagemInterna(ex, tipoException);
                            }
                        }

                        // Entries without parameters produce no log record.
                        if(metodoLog.getParametro() != null && metodoLog.getParametro().size() > 0) {

                            LogDados logDados = construirNovoLogDados();
                            LogDadosSessao logSessao = construirNovoLogSessao();
                            LogBeanInfo beanInfoDados = new LogBeanInfo(logDados);
                            LogBeanInfo beanInfoSessao = new LogBeanInfo(logSessao);

                            navegacao = metodoLog.getNavegacao();

                            // Navigation entries use formataEx as a FormataNavegacao to capture
                            // the request parameters, and record the client message.
                            if(navegacao == 1) {
                                logDados.setParametrosRequisicao(((FormataNavegacao) formataEx).getParametrosGetPost(args,
                                    objetoRetorno));
                                logDados.setMensagemNavegacao(mensagemCliente);
                            }

                            // In this pass the computed codes are not written to LogDados; only
                            // the navigation message and the returned strings carry the
                            // formatter's results.
                            logDados.setNumeroLigacao(numLigacao);

                            // Fixed values go in first, so a later campoLog parameter for the same
                            // field overwrites them.
                            logTransacaoFixa(paramsGlobal, metodoLog.getParametro(), beanInfoDados, beanInfoSessao);
                            ArrayList<String> params =
                                logTransacaoVariavel(metodoLog.getParametro(), args, objetoRetorno, beanInfoDados,
                                    beanInfoSessao, callers, retornoErroSucesso);
                            trataContexto(navegacao, logDados, logSessao, params);

                        }
                    }
                }
            }
        } catch(Throwable thr) {
            // Any failure before proceed, such as a configuration or reflection error, is reported
            // and does not stop the call.
            this.loggerManager.error(this, thr);
        }
        try {
            // Runs the intercepted method exactly once, whether or not the logging before it
            // succeeded.
            objetoRetorno = methodInvocation.proceed();
        } catch(Exception e) {
            flagErro = true;
            ex = e;
        }

        try {
            if(interceptar) {
                // The configuration is asked again, now with the result and exception, so the
                // entries after the call can differ from those before it.
                vetMetodoLog =
                    configuracaoLog.obtemConfiguracaoClasse(nomeClasse, nomeMetodo, callers, args, objetoRetorno, ex);
                for(MetodoLog metodoLog : vetMetodoLog) {
                    mensagemCliente = "";
                    retornoErroSucesso = null;
                    codErroTecnico = 0;
                    codErroNegocio = "";
                    // The error flag starts from whether proceed threw, so an entry without a
                    // formatter still records the failure.
                    flagErro = ex != null;
                    erroTecnico = ERRO_TECNICO_NAO_BLOQUEIA;

                    // Every entry not marked as a before-call entry is handled here.
                    if(metodoLog.getEntrada() != 1) {

                        tipoException = metodoLog.getFormataEx();
                        if(tipoException != null) {
                            if(metodoLog.getParametro() != null && metodoLog.getParametro().size() > 0) {
                                formataEx =
                                    (ILogException) Class.forName(metodoLog.getFormataEx()).getConstructor((Class[]) null).newInstance(
                                        (Object[]) null);
                                msgRetMetodo = formataEx.getMensagem(ex, tipoException, args, objetoRetorno);

                                if(msgRetMetodo != null && !("").equals(msgRetMetodo) && ex != null) {
                                    flagErro = true;
                                    mensagemCliente = msgRetMetodo;
                                }

                                if(msgRetMetodo != null && !("").equals(msgRetMetodo) && ex == null) {
                                    mensagemCliente = msgRetMetodo;
                                }

                                codErroRetMetodo = formataEx.getCodErro(ex, tipoException, args, objetoRetorno);

                                if(codErroRetMetodo != null && !("").equals(codErroRetMetodo)) {
                                    flagErro = true;

                                    erroTecnico = formataEx.getErroTecnico(ex);

                                    if(erroTecnico == ERRO_TECNICO_BLOQUEIA) {
                                        codErroTecnico = normalizarErroTecnico(codErroRetMetodo);
                                    } else {
                                        codErroNegocio = codErroRetMetodo;
                                    }
                                }

                                if(formataEx.getStringRetorno(ex, tipoException, args, objetoRetorno) != null) {
                                    retornoErroSucesso = formataEx.getStringRetorno(ex, tipoException, args, objetoRetorno);
                                }

                                if(erroTecnico == ERRO_TECNICO_NAO_BLOQUEIA) {
                                    mensagemInterna = formataEx.getMensagemInterna(ex, tipoException);
                                }
                            }
                        } else {
                            if(ex != null) {

                                // A commarea functional exception, thrown directly or as the
                                // cause, is a business error: its code after the last dot, so
                                // "PROC.0042" gives "0042", plus a message looked up by process
                                // and code.
                                if(ex instanceof PdcCommareaFunctionalException) {

                                    PdcCommareaFunctionalException pex = (PdcCommareaFunctionalException) ex;
                                    codErroNegocio = normalizarPdcCommareaException(pex.getSimpleCode());
                                    erroTecnico = ERRO_TECNICO_NAO_BLOQUEIA;
                                    mensagemCliente = recuperaMensagemErro(pex);
                                } else if(ex.getCause() instanceof PdcCommareaFunctionalException) {

                                    PdcCommareaFunctionalException pex = (PdcCommareaFunctionalException) ex.getCause();
                                    codErroNegocio = normalizarPdcCommareaException(pex.getSimpleCode());
                                    erroTecnico = ERRO_TECNICO_NAO_BLOQUEIA;
                                    mensagemCliente = recuperaMensagemErro(pex);
                                } else {
                                    // Any other exception is a blocking technical error with code
                                    // 9999999, refined for a PdcAdapterException from the number
                                    // in its message.
                                    codErroTecnico = LogTransacaoAdvice.COD_ERRO_DEFAULT;
                                    if(ex instanceof PdcAdapterException) {
                                        codErroTecnico = normalizarPdcAdapterException((PdcAdapterException) ex);
                                        mensagemCliente = recuperaMensagemErro((PdcAdapterException) ex);
                                    }
                                    erroTecnico = ERRO_TECNICO_BLOQUEIA;
                                }
                            }
                        }

                        // The entry's errobloqueio decides how a technical error is reflected in
                        // the business fields below.
                        if(metodoLog.getParametro() != null && metodoLog.getParametro().size() > 0) {

                            int errobloqueio = metodoLog.getErrobloqueio();

                            LogDados logDados = construirNovoLogDados();
                            LogDadosSessao logSessao = construirNovoLogSessao();
                            LogBeanInfo beanInfoDados = new LogBeanInfo(logDados);
                            LogBeanInfo beanInfoSessao = new LogBeanInfo(logSessao);

                            navegacao = metodoLog.getNavegacao();

                            if(navegacao == 1) {
                                logDados.setParametrosRequisicao(((FormataNavegacao) formataEx).getParametrosGetPost(args,
                                    objetoRetorno));
                                logDados.setMensagemNavegacao(mensagemCliente);
                            }

                            logDados.setNumeroLigacao(numLigacao);

                            logTransacaoFixa(paramsGlobal, metodoLog.getParametro(), beanInfoDados, beanInfoSessao);

                            // Technical error on a non-blocking entry: technical flag 1 with its
                            // code, business flag "0" and the success business code.
                            if(flagErro && erroTecnico != ERRO_TECNICO_NAO_BLOQUEIA &&
                                    errobloqueio == ERRO_TECNICO_NAO_BLOQUEIA) {
                                logDados.setFlagErroTecnico(new Integer(1));
                                logDados.setCodigoRetornoTecnico(new Integer(codErroTecnico));

                                logDados.setFlagErroNegocio(ERRO_TECNICO_NAO_BLOQUEIA + "");
                                logDados.setCodigoRetornoNegocio(COD_RETORNO_SUCESSO);

                                logDados.setMensagemCliente(mensagemCliente);
                            } else if(flagErro && erroTecnico != ERRO_TECNICO_NAO_BLOQUEIA && errobloqueio == ERRO_TECNICO_BLOQUEIA) {
                                // Technical error on a blocking entry: business flag "1" and
                                // business code 9999999 rendered with the COD_RETORNO_SUCESSO
                                // pattern. When errobloqueio is neither 0 nor 1, a technical error
                                // sets none of these fields.
                                logDados.setFlagErroTecnico(new Integer(1));
                                logDados.setCodigoRetornoTecnico(new Integer(codErroTecnico));

                                logDados.setFlagErroNegocio(ERRO_TECNICO_BLOQUEIA + "");
                                logDados.setCodigoRetornoNegocio(formatador.formata(
                                    new Object[] {new Integer(LogTransacaoAdvice.COD_ERRO_DEFAULT)}, COD_RETORNO_SUCESSO));

                                logDados.setMensagemCliente(mensagemCliente);

                            } else if(flagErro && erroTecnico == ERRO_TECNICO_NAO_BLOQUEIA) {

                                // Business error: only the business flag, formatted business code,
                                // client message and internal message are set; with no error, the
                                // fields keep the defaults from construirNovoLogDados.
                                logDados.setFlagErroNegocio(ERRO_TECNICO_BLOQUEIA + "");
                                logDados.setCodigoRetornoNegocio(formatador.formata(new Object[] {codErroNegocio},
                                    COD_RETORNO_SUCESSO));

                                logDados.setMensagemCliente(mensagemCliente);

                                logDados.setMensagemInterna(mensagemInterna);

                            }
                            ArrayList<String> params =
                                logTransacaoVariavel(metodoLog.getParametro(), args, objetoRetorno, beanInfoDados,
                                    beanInfoSessao, callers, retornoErroSucesso);

                            trataContexto(navegacao, logDados, logSessao, params);
                        }
                    }
                }
            }
        } catch(Throwable thr) {
            this.loggerManager.error(this, thr);
        }

        // Rethrown only after every after-call entry is logged, so callers see the original
        // exception object.
        if(ex != null) {
            throw ex;
        }

        return objetoRetorno;
    }

    /**
     * Parses a technical error code; null, non-numeric text or a value beyond int range becomes
     * 9999999. Example: "0000123" gives 123, and "E123" gives 9999999.
     */
    public static int normalizarErroTecnico(String codErro) {
        int retorno = 0;
        try {
            retorno = Integer.parseInt(codErro);
        } catch(NumberFormatException nfe) {
            retorno = COD_ERRO_DEFAULT;
        }

        return retorno;

    }

    /**
     * Keeps the part after the last dot: "NEG.0042" gives "0042", text without a dot is returned
     * as is, and null gives "9999999".
     */
    public static String normalizarPdcCommareaException(String codErro) {
        String retorno = String.valueOf(COD_ERRO_DEFAULT);
        if(codErro != null) {
            retorno = codErro;
            int lastIndexOf = retorno.lastIndexOf(".");
            if(lastIndexOf >= 0) {
                retorno = retorno.substring(lastIndexOf + 1, retorno.length());
            }
        }
        return retorno;
    }

    /**
     * Reads a technical code from the adapter exception's message, which must contain "ISD" and
     * match regExpCodISD as a whole; the captured digits become the code. Example: "ISD call. 123
     * - timeout" gives 123, while a message without that shape, or digits too long for an int,
     * gives 9999999.
     */
    public static int normalizarPdcAdapterException(PdcAdapterException exc) {
        int retorno = COD_ERRO_DEFAULT;

        String msg = exc.getMessage();
        if(msg != null && msg.indexOf("ISD") >= 0) {
            Matcher matchISD = regExpCodISD.matcher(msg);
            if(matchISD.matches()) {
                String codExc = matchISD.group(1);
                try {
                    retorno = Integer.valueOf(codExc).intValue();
                } catch(NumberFormatException nfe) {
                    retorno = COD_ERRO_DEFAULT;
                }
            }
        }
        return retorno;
    }

    /**
     * Navigation entries are logged as a page context, and all others as a transaction context.
     * Either way the context becomes the request attribute contextLogCanalInternet, so the last
     * entry logged in a request is the one left there.
     */
    private void trataContexto(int navegacao, LogDados logDados, LogDadosSessao logSessao, ArrayList<String> params) {
        if(navegacao == 1) {
            PaginaContextLog paginaContexto = new PaginaContextLog();
            paginaContexto.setAttribute("dadosLogCanalInternet", logDados);
            paginaContexto.setAttribute("dadosLogsSessaoCanalInternet", logSessao);
            this.objectManager.setRequestAttribute("contextLogCanalInternet", paginaContexto);
            paginaContexto.setAttribute("dadosLogCanalInternet", logDados);
            // The positional strings are attached before logging, in the order
            // trataDadosLogTransacaoVariavel produced them.
            LogHelper.adicionarParametrosLogEspecificoTransacao(paginaContexto, params);
            loggerManager.log(paginaContexto);

        } else {
            TransacaoContextLog transacaoContextLog = construirNovoLogTransacao(logSessao, logDados);

            LogHelper.adicionarParametrosLogEspecificoTransacao(transacaoContextLog, params);

            loggerManager.log(transacaoContextLog);
        }
    }


    /**
     * Writes FIXO parameters that name a field and carry content into both beans, global ones
     * first and the method's own after, so a method value replaces a global value for the same
     * field. Each group has its own try: a failure stops the rest of that group but not the other
     * one.
     */
    private void logTransacaoFixa(Collection<ParametroLog> paramsGlobal, Collection<ParametroLog> paramsClasse, LogBeanInfo logDados,
            LogBeanInfo logSessao) {
        try {

            for(ParametroLog pl : paramsGlobal) {
                if(pl.getTipoLog() == ParametroLog.TipoLog.FIXO) {
                    if((pl.getCampoLog() != null) && (pl.getConteudo() != null)) {
                        setaAtributoObjeto(pl.getCampoLog(), pl.getConteudo(), logDados);
                        setaAtributoObjeto(pl.getCampoLog(), pl.getConteudo(), logSessao);
                    }
                }
            }
        } catch(Exception e) {
            this.loggerManager.error(this, e);
        }

        try {
            for(ParametroLog pl : paramsClasse) {
                if(pl.getTipoLog() == ParametroLog.TipoLog.FIXO) {
                    if((pl.getCampoLog() != null) && (pl.getConteudo() != null)) {
                        setaAtributoObjeto(pl.getCampoLog(), pl.getConteudo(), logDados);
                        setaAtributoObjeto(pl.getCampoLog(), pl.getConteudo(), logSessao);
                    }

                }
            }
        } catch(Exception e) {
            this.loggerManager.error(this, e);
        }
    }

    /**
     * Looks up the client message under "process.code", falling back to "process.DEFAULT"; for
     * example, process CONTA with code E01 tries CONTA.E01 and then CONTA.DEFAULT.
     */
    private String recuperaMensagemErro(PdcAdapterException pex) {
        String chaveEspecifica = pex.getProcessName() + "." + pex.getSimpleCode();
        String chavePadrao = pex.getProcessName() + ".DEFAULT";
        return recuperaValorProperties(chaveEspecifica, chavePadrao);
    }

    /**
     * Returns null when neither key exists, and an empty string when the lookup itself fails, for
     * instance with no config set.
     */
    private String recuperaValorProperties(String chaveEspecifica, String chavePadrao) {

        String valor = null;
        try {
            valor = (String) this.config.getProperties().get(chaveEspecifica);

            if(valor == null) {
                valor = (String) this.config.getProperties().get(chavePadrao);
            }
            return valor;
        } catch(Exception ex) {
            return "";
        }

    }

    /**
     * Without a configuration, each call's lookup fails, the failure is caught, and the call
     * proceeds unlogged.
     */
    public void setConfiguracaoLog(IConfiguracaoLog configuracaoLog) {
        this.configuracaoLog = configuracaoLog;
    }

    public IConfiguracaoLog getConfiguracaoLog() {
        return configuracaoLog;
    }


    /**
     * Pairs a log bean with its public methods and their parameter types, so setaAtributoObjeto
     * can find setters and choose conversions.
     */
    protected class LogBeanInfo {

        Object objeto;

        Method[] metodos = null;

        Map<Method, Class<?>[]> metodoParams = null;

        public LogBeanInfo(Object objeto) {
            this.objeto = objeto;
            // A LogDados reuses the static caches; an object of any other class, including
            // LogDadosSessao, has its methods and parameter types read on each construction.
            if(objeto.getClass().getName().equals(LogDados.class.getName())) {
                metodos = logDadosMetodos;
                metodoParams = logDadosMetodoParams;
            } else if(objeto.getClass().getName().equals(LogDados.class.getName())) {
                metodos = logSessaoMetodos;
                metodoParams = logSessaoMetodoParams;
            } else {
                metodoParams = new HashMap<Method, Class<?>[]>();
                this.metodos = objeto.getClass().getMethods();
                for(Method metodo : metodos) {
                    metodoParams.put(metodo, metodo.getParameterTypes());
                }
            }
        }

        public Method[] getMetodos() {
            return metodos;
        }

        public Object getObjeto() {
            return objeto;
        }

        /**
         * Returns null for a method that was not taken from this object's method list.
         */
        public Class<?>[] obterMetodoParams(Method metodo) {
            return metodoParams.get(metodo);
        }

    }

}
