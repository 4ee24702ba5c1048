package br.com.elnoza.web.custodia.service.business.saldosextratos.impl;

import aqwb.bean.wsextrato.Extratocc;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.saldosextratos.bean.StatusConsulta;
import br.com.elnoza.web.custodia.service.business.saldosextratos.exception.SaldosExtratosException;
import br.com.elnoza.web.custodia.service.business.saldosextratos.util.Framework;
import br.com.elnoza.web.custodia.service.data.dao.saldosextratos.ExtratoWSFactory;
import br.com.elnoza.web.custodia.service.data.dao.saldosextratos.ResumoSaldoServiceWebCanaisComumImpl;

import java.math.BigDecimal;

/**
 * Implementação da interface de serviços relacionados ao resumo de saldos da conta corrente.
 * 
 */
public class ResumoSaldoServiceWebCanaisCCImpl extends ResumoSaldoServiceWebCanaisComumImpl {

    /** Função de consulta de saldos de conta corrente. */
    private String funcaoConsultarSaldosCC = "02";

    /**
     * Obter extratocc.
     * 
     * @param header
     *            the header
     * @return the extratocc
     */
    private Extratocc obterExtratocc(String header) {        
        // The function code defaults to "02" and can be replaced through
        // setFuncaoConsultarSaldosCC. The DAO comes from a static factory that may return null if
        // the bean is absent.
        return ExtratoWSFactory.getExtratoCCDAO().consultarCCsemPeriodo(header, funcaoConsultarSaldosCC);
    }

    /**
     * {@inheritDoc}
     * 
     * Obter saldo.
     */
    @Override
    public BigDecimal obterSaldo(Conta conta, TipoConta tipoConta) {
        BigDecimal saldoDisponivel = null;
        // The account ratio argument is passed as null because getHeader ignores it and always
        // sends "0".
        String header = Framework.getHeader(conta, null);

        // 1. Consultando WebService de Conta Corrente...
        final Extratocc extratocc = obterExtratocc(header);

        // 2. Tratando Header de Retorno...
        final StatusConsulta statusConsultaRet = super.tratarHeader(extratocc.getFrmHeaderOutput(), extratocc.getRestart());

        // 3. Em caso de erro, lança uma exceção...
        if (statusConsultaRet.isErro()) {
            // Only the return code character goes into the message. The configured text from
            // mensagemRetorno is dropped here.
            throw new SaldosExtratosException("Erro na obtenção do saldo disponível. Código: " + statusConsultaRet.getCdRetorno());
        }

        // 4. Finalmente, se não houver erros, processa o saldo disponível retornados pelo serviço...
        saldoDisponivel = super.processarBlocosSaldo(extratocc.getSaldos());

        // This can still be null when no block with the configured code reaches code 995 before a
        // blank-line code.
        return saldoDisponivel;
    }

    /**
     * Seta o objeto funcao consultar saldos cc.
     * 
     * @param pFuncaoConsultarSaldosCC
     *            the new funcao consultar saldos cc
     */
    public void setFuncaoConsultarSaldosCC(String pFuncaoConsultarSaldosCC) {
        this.funcaoConsultarSaldosCC = pFuncaoConsultarSaldosCC;
    }
}
