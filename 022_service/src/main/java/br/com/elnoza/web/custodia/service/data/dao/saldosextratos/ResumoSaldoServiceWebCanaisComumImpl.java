package br.com.elnoza.web.custodia.service.data.dao.saldosextratos;

import aqwb.bean.wsextrato.Saldo;
import aqwb.framework.bean.Frm_Retorno_v01;
import aqwb.framework.cliente.Frm_RetornoCliente_v01;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.saldosextratos.IResumoSaldoService;
import br.com.elnoza.web.custodia.service.business.saldosextratos.IWebCanaisConstants;
import br.com.elnoza.web.custodia.service.business.saldosextratos.bean.StatusConsulta;
import br.com.elnoza.web.custodia.service.business.saldosextratos.util.SaldosExtratoUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Implementação da interface de serviços relacionados ao resumo de saldos.
 *
 */
public abstract class ResumoSaldoServiceWebCanaisComumImpl implements IResumoSaldoService {

    /** Arquivo de Mensagens. */
    private static Properties mensagensWebCanais;

    /** Atributo log. */
    protected ILogManager logManager;

    /** Atributo codigoBlocoDisponivel. */
    protected int codigoBlocoDisponivel;

    /**
     * Resumo saldo service web canais comum impl.
     */
    public ResumoSaldoServiceWebCanaisComumImpl() {
        // Every new instance reloads the properties into a static field shared by all subclasses.
        // On failure the field keeps whatever value it had before; if nothing was loaded yet, construction fails.
        try {
            mensagensWebCanais = SaldosExtratoUtils.getConfiguracao("Mensagens.properties");
        } catch (NamingException namingException) {
            if (mensagensWebCanais == null) {
                throw new IllegalStateException(namingException);
            }
            // The logManager is injected by setter after construction, so it is always null here
            // and these failures are never logged.
            if (logManager != null) {
                logManager.error(this, namingException);
            }
        } catch (IOException ioException) {
            if (mensagensWebCanais == null) {
                throw new IllegalStateException(ioException);
            }
            if (logManager != null) {
                logManager.error(this, ioException);
            }
        }
    }

    /**
     * Tratar header.
     * 
     * @param header
     *            the header
     * @param restart
     *            the restart
     * @return the status consulta
     */
    protected StatusConsulta tratarHeader(String header, String restart) {
        StatusConsulta statusConsulta = new StatusConsulta();
        Frm_Retorno_v01 tRetorno = Frm_RetornoCliente_v01.leMsgXML(header);

        // Only the first character of the return code is used. An empty code makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        char codRetorno = tRetorno.getSCodRetorno().charAt(0);
        statusConsulta.setCdRetorno(codRetorno);

        statusConsulta.setMensagemRetorno(tRetorno.getSMensag());
        statusConsulta.setCdMensagemRetorno(tRetorno.getSCodMsg());

        if (codRetorno == IWebCanaisConstants.RT_EXTRATO_NAO_ENCONTRADO) {

            statusConsulta.setErro(true);
            // If the properties failed to load, mensagensWebCanais is null and this line throws a
            // NullPointerException.
            statusConsulta.setMensagemRetorno(mensagensWebCanais.getProperty("Msg0004"));

        }

        if (codRetorno == IWebCanaisConstants.RT_EXTRATO_ERRO) {
            statusConsulta.setErro(true);
            statusConsulta.setMensagemRetorno(mensagensWebCanais.getProperty("Msg0005"));
        }

        // 'F' replaces the message with the same text as 'E' but does not flag an error. Any other
        // code keeps the service's own message with erro false.
        if (codRetorno == IWebCanaisConstants.RT_EXTRATO_FINALIZADO) {
            statusConsulta.setMensagemRetorno(mensagensWebCanais.getProperty("Msg0005"));
        }

        return statusConsulta;
    }

    /**
     * Processar lista saldo.
     * 
     * @param listaSaldo
     *            the lista saldo
     * @param codigoInicio
     *            the codigo inicio
     * @return the big decimal
     */
    protected BigDecimal processarListaSaldo(Saldo[] listaSaldo, int codigoInicio) {

        BigDecimal valorTotalDisponivel = null;
        boolean adiciona = false;

        // A null array throws a NullPointerException. An empty array returns null.
        for (int index = 0; index < listaSaldo.length; index++) {

            Saldo saldo = listaSaldo[index];

            // Rows are ignored until one whose code equals codigoInicio appears. After that, the
            // first 995 row gives the result and a 977 row ends the search. For example, with
            // codigoInicio 10, codes 5, 10, 3, 995 return the value of row 995, while 10, 977, 995
            // return null.
            if (saldo.getCodigo() == codigoInicio) {
                adiciona = true;
            }

            if ((adiciona) && (saldo.getCodigo() == IWebCanaisConstants.LINHA_BRANCO)) {
                break;
            }

            if ((adiciona) && (saldo.getCodigo() == 995)) {
                // The value goes through BigDecimal.valueOf, so a double keeps its shortest
                // decimal text, such as 0.1 becoming 0.1.
                valorTotalDisponivel = BigDecimal.valueOf(saldo.getValor());

                break;
            }

        }

        return valorTotalDisponivel;
    }

    /**
     * Processar blocos saldo.
     * 
     * @param dadosSaldos
     *            the dados saldos
     * @return the big decimal
     */
    protected BigDecimal processarBlocosSaldo(Saldo[] dadosSaldos) {
        // codigoBlocoDisponivel defaults to 0 when it is not injected, so only a row with code 0
        // would start the search.
        return processarListaSaldo(dadosSaldos, codigoBlocoDisponivel);

    }
    
    /**
     * Monta um status de consulta indicando erro genérico.
     * 
     * @return the status consulta
     */
    protected StatusConsulta obterStatusConsultaErro() {
        StatusConsulta statusConsulta = new StatusConsulta();
        statusConsulta.setErro(true);
        statusConsulta.setMensagemRetorno(mensagensWebCanais.getProperty("Msg0005"));

        return statusConsulta;
    }

    /**
     * Seta o objeto log manager.
     * 
     * @param pLogManager
     *            the new log manager.
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Seta o objeto codigo bloco disponivel.
     * 
     * @param pCodigoBlocoDisponivel
     *            the new codigo bloco disponivel
     */
    public void setCodigoBlocoDisponivel(int pCodigoBlocoDisponivel) {
        this.codigoBlocoDisponivel = pCodigoBlocoDisponivel;
    }

}
