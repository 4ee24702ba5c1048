package br.com.elnoza.web.custodia.service.business.saldosextratos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;

import java.math.BigDecimal;

/**
 * Interface de serviços relacionados ao resumo de saldos.
 */
public interface IResumoSaldoService {  
    /**
     * Obter saldo.
     *
     * @param conta the conta.
     * @param tipoConta the tipo conta.
     * @return the big decimal.
     */
	BigDecimal obterSaldo(Conta conta, TipoConta tipoConta);   
}
