/*
 * Supplies movement types and settlement accounts from stored procedures, and settlement types
 * from a Spring-managed properties bean. Each method builds a fresh list, so no rows or a zero
 * count gives an empty list. Procedure rows are mapped by column name: text codes are trimmed, and
 * single-letter flags become booleans or TipoConta values.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoConta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IInfoMovimentacaoDAO;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class InfoMovimentacaoDAOImpl extends SpringJDBCBase implements IInfoMovimentacaoDAO {

    private static final String PROC_LISTAR_TIPOS_MOVIMENTOS = "webproprietaria.pSelListarTiposMovimento01";
    
    
    
    private static final String PROC_LISTAR_DADOS_LIQUIDACAO_FINANCEIRA = 
                                    "webproprietaria.pSelListaDadosLiquidacaoFinanceira01";

    
    
    /**
     * Looked up by bean id when each instance is created. It must hold count.tipos.liquidacao and
     * the indexed cod and desc keys read by obterListaTipoLiquidacao.
     */
    private PropConfig propApplication = (PropConfig)
            BradescoSpringUtils.getBeanById("propBeanConfigMovimentacao");


    /**
     * Codes are trimmed so that a code returned with trailing spaces still matches exact keys,
     * such as those in TipoMovimentoOrdemLegadoComparator. A null CD_TIPO throws
     * NullPointerException.
     */
    public List<TipoMovimento> obterTiposDeMovimento() {
        
        List<TipoMovimento> listaMovimentos = new ArrayList<TipoMovimento>();

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_LISTAR_TIPOS_MOVIMENTOS).execute());

        for (Map<String, Object> linha : linhas) {
            TipoMovimento tipoMovimento = new TipoMovimento();
            tipoMovimento.setCodigo(((String)linha.get("CD_TIPO")).trim());
            tipoMovimento.setDescricao((String)linha.get("DS_TIPO"));
            listaMovimentos.add(tipoMovimento);
        }
        return listaMovimentos;
    }

    
    @Override
    public List<TipoLiquidacao> obterListaTipoLiquidacao(){
        List<TipoLiquidacao> listaTiposLiquidacao = new ArrayList<TipoLiquidacao>();
        
        int countProps = 
            Integer.parseInt((String)propApplication.getProperties().
                    get("count.tipos.liquidacao"));
    
        for (int i=0; i<countProps; i++){
        String cod = 
            (String)propApplication.getProperties().
                    get("movimentacao.tipo.liquidacao.cod." + i);
        String desc = 
            (String)propApplication.getProperties().
                    get("movimentacao.tipo.liquidacao.desc." + i);

        TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
        tipoLiquidacao.setCodigoExterno(cod);
        tipoLiquidacao.setCodigo(cod);
        tipoLiquidacao.setDescricao(desc);
        
        BradescoCommonServiceFactory.getLogManager().info(this,"listaTiposLiquidacao = " + cod + " - " + desc);
        
        listaTiposLiquidacao.add(tipoLiquidacao);

        
        }
        
        return listaTiposLiquidacao;        
    }
     
    

    
    @SuppressWarnings("unchecked")
    @Override
    public List<Conta> obterDadosLiquidacaoFinanceira(TipoLiquidacao pTipoLiquidacao, 
                                                             Cotista cotista){
        List<Conta> listaConta = new ArrayList<Conta>();
        
        SqlParameterSource parameters = 
            new MapSqlParameterSource().addValue("cdTipoConta", 
                    pTipoLiquidacao.getTipoConta().getCodigo())
                   .addValue("cdIEConta", 
                           (pTipoLiquidacao.getContaInterna().booleanValue()?"I":"E"))
                   .addValue("cdCotista", cotista.getIdCotistaExterno());
        
        List<Map<String, Object>> linhas = 
            super.obterResultado(super.criarChamadaProcedureLegado(PROC_LISTAR_DADOS_LIQUIDACAO_FINANCEIRA).execute(parameters));

        for (Map<String, Object> linha : linhas) {
            Conta conta = new Conta();
            
            // Flags compare case-insensitively and any other value means false. A null IC_IE_CONTA
            // or IC_SN_PRIVATE throws NullPointerException.
            if (((String)linha.get("IC_IE_CONTA")).
                    equalsIgnoreCase("I")){
                conta.setInterna(true);
            } 
            else {
                conta.setInterna(false);
            }
            
            if (((String)linha.get("IC_SN_PRIVATE")).
                    equalsIgnoreCase("S")){
                conta.setPrivada(true);
            } 
            else {
                conta.setPrivada(false);
            }
            
            String tipoConta = (String)linha.get("CD_TIPO_CONTA");
            if ("N".equalsIgnoreCase(tipoConta)){
                conta.setTipoConta(TipoConta.NORMAL);
            } 
            else if ("I".equalsIgnoreCase(tipoConta)){
                conta.setTipoConta(TipoConta.INVESTIMENTO);
            }

            conta.setBanco((Integer)linha.get("ID_BANCO"));
            // Agency, account and check digit are trimmed, so each of those columns must be
            // non-null.
            conta.setAgencia(((String)linha.get("CD_AGENCIA_EXTERNA")).trim());
            conta.setConta(((String)linha.get("CD_CONTA_EXTERNA")).trim());
            conta.setDigitoConta(((String)linha.get("DV_CONTA_EXTERNA")).trim());

            listaConta.add(conta);
        }
        
        return listaConta;
    }

}
