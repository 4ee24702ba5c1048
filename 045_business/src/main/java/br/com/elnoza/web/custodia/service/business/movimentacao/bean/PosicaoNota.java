package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosBenchmark;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Serializable bean for one position line. Every field starts null and no setter checks or copies
 * its argument, so callers must handle null values and share the same object references.
 */
public class PosicaoNota implements Serializable {

   /** serialVersionUID */
   private static final long serialVersionUID = 9014365395803811372L;
   
   /**
    * The movement this position line belongs to. It is held by reference, so changes made through
    * the getter affect this bean.
    */
   private Movimento movimento;
   /**
    * The monetary values below are plain BigDecimal references with no scale or rounding applied
    * here. Any rounding belongs to whoever sets them.
    */
   private BigDecimal valorLiquido;
   private BigDecimal valorBruto;
   private BigDecimal valorIR;
   private BigDecimal valorIOF;
   /**
    * Kept separate from valorIOF. Nothing in this class links the two values or derives one from
    * the other.
    */
   private BigDecimal valorIOFVirtual;
   /**
    * This is a BigDecimal even though it holds a day count. Compare it with compareTo, not equals,
    * because equals also checks scale.
    */
   private BigDecimal quantidadeDiaDecorridoIOF;
   private BigDecimal valorCorrigidoCota;
   
   /**
    * The fund position this line refers to, held by reference.
    */
   private PosicaoFundo posicaoFundo;
   
   private Date dataAplicacao;
   
   private BigDecimal valorAplicacao;
   
   
  /*
   * Data do ultimo aniversario desconsiderando os n-dias uteis sem fechamento cotizacao   
   */    
   private Date dataUltimoAniversario;
   
   
   /*
    * Data do ultimo aniversario considerando os n-dias uteis sem fechamento cotizacao  
    * */    
   private Date dataUltimoAniversarioUtil;
   
   /**
    * The next anniversary date, kept apart from dataProximoAniversarioCorrido. This class sets
    * each one only through its own setter.
    */
   private Date dataProximoAniversario;
   
   private Date dataProximoAniversarioCorrido;
   
   /**
    * Kept separate from the performanceFee object. Setting one does not change the other.
    */
   private BigDecimal valorPerformance;

   private BigDecimal valorPenaltyFee;
   
   /*
    * valor da receita do saque.
    */
   private BigDecimal valorReceitaSaqueCarencia;
   
   /**
    * Free text shown with the movement. It may be null.
    */
   private String descHistorico;
   
   private BigDecimal valorCustoMedio;
   
   private BigDecimal valorUfir;
   
   private BigDecimal valorTaxaAdministracao;
   
   /**
    * The application and redemption movements paired with this line. It may be null when the line
    * has no redemption.
    */
   private Resgate resgate;
   
   /**
    * The list is stored and returned by reference. Changes made by callers after setting it show
    * up here as well.
    */
   private List<Rendimento> listaRendimento;
   
   private PerformanceFee performanceFee;
   
   //Atributos para ter acesso às informações da VW_LEGISLACAO
   private BigDecimal valorCotaLegislacaoUm;
   /**
    * These values come from the same legislation source as valorCotaLegislacaoUm, and each one is
    * set on its own.
    */
   private BigDecimal valorCotaLegislacaoDois;
   private BigDecimal valorCotaLegislacaoTres;
   private BigDecimal valorCustoMedioLegislacao;
   
   //Informações da VW_LEGISLACAO para a coluna 'Valor Cota Últ. Aniver Util'
   private BigDecimal valorCotaUltimoAniverUtil;
   
   // Ultima cota do relatório do informe no mês
   private BigDecimal valorCotaSaldoInforme; 
   
   /**
    * The tax rates are kept apart from the tax amounts (valorIR, valorIOF). Nothing here
    * recalculates one from the other.
    */
   private BigDecimal valorAliquotaIOF;
   private BigDecimal valorAliquotaIR;
   
   /*
    * Informar a descricao de onde sera o resgate.
    */
   private String descricaoCustodia;
   
   /*
    * sinalizador ic_fl_liberada para saida liberadas
    */
   private String icSnLiberada;
   
   /**
    * sinalizador ic_fl_liberada para resgate liberado
    */
   private String icSnLiberadaResgate;
   
   /**
    * These balances are set one by one, and nothing checks that they add up to valorLiquido.
    */
   private BigDecimal valorContaInvestimento;
   private BigDecimal valorContaDep;
   private BigDecimal valorLiquidoLivre;
   private BigDecimal valorCotaAplicacao;
   private Date dataUltimoResgateIR;
   
   /**
    * Percentages for this note and its benchmark. Scale and units are decided by the caller.
    */
   private BigDecimal pcRentabNota;
   private BigDecimal pcBenchmark;
   
   /**
    * Benchmark detail rows, held by reference like listaRendimento.
    */
   private List<DadosBenchmark> dadosBenchmark;
   
   private String cdClearing;
   
   private Date dataProximaAliquota;
   
   /**
    * Kept separate from valorAliquotaIR. Both may be filled in, and neither is derived from the
    * other.
    */
   private BigDecimal pcAliquotaIR;
   
   private BigDecimal qtdDiaAplicacao;
   
   private BigDecimal pcAliqDois;
   
   private BigDecimal valorOriginal;
   
   private BigDecimal pcResultado;
   
   /**
    * Ownership description. The setter's parameter shadows the field, so the assignment must keep
    * the this. prefix.
    */
   private String dsTitularidade;
   
   /**
    * @return the movimento
    */
   public Movimento getMovimento() {
      return movimento;
   }

   /**
    * @param pMovimento the movimento to set
    */
   public void setMovimento(Movimento pMovimento) {
      this.movimento = pMovimento;
   }

   /**
    * @return the valorLiquido
    */
   public BigDecimal getValorLiquido() {
      return valorLiquido;
   }

   /**
    * @param pValorLiquido the valorLiquido to set
    */
   public void setValorLiquido(BigDecimal pValorLiquido) {
      this.valorLiquido = pValorLiquido;
   }

   /**
    * @return the valorBruto
    */
   public BigDecimal getValorBruto() {
      return valorBruto;
   }

   /**
    * @param pValorBruto the valorBruto to set
    */
   public void setValorBruto(BigDecimal pValorBruto) {
      this.valorBruto = pValorBruto;
   }

   /**
    * @return the valorIR
    */
   public BigDecimal getValorIR() {
      return valorIR;
   }

   /**
    * @param pValorIR the valorIR to set
    */
   public void setValorIR(BigDecimal pValorIR) {
      this.valorIR = pValorIR;
   }

   /**
    * @return the valorIOF
    */
   public BigDecimal getValorIOF() {
      return valorIOF;
   }

   /**
    * @param pValorIOF the valorIOF to set
    */
   public void setValorIOF(BigDecimal pValorIOF) {
      this.valorIOF = pValorIOF;
   }

   /**
    * @return the posicaoFundo
    */
   public PosicaoFundo getPosicaoFundo() {
      return posicaoFundo;
   }

   /**
    * @param pPosicaoFundo the posicaoFundo to set
    */
   public void setPosicaoFundo(PosicaoFundo pPosicaoFundo) {
      this.posicaoFundo = pPosicaoFundo;
   }

   /**
    * @return the dataAplicacao
    */
   public Date getDataAplicacao() {
      return dataAplicacao;
   }

   /**
    * @param pDataAplicacao the dataAplicacao to set
    */
   public void setDataAplicacao(Date pDataAplicacao) {
      this.dataAplicacao = pDataAplicacao;
   }

   /**
    * @return the valorPenaltyFee
    */
   public BigDecimal getValorPenaltyFee() {
      return valorPenaltyFee;
   }

   /**
    * @param pValorPenaltyFee the valorPenaltyFee to set
    */
   public void setValorPenaltyFee(BigDecimal pValorPenaltyFee) {
      this.valorPenaltyFee = pValorPenaltyFee;
   }

   /**
    * @return the valorReceitaSaqueCarencia
    */
   public BigDecimal getValorReceitaSaqueCarencia() {
      return valorReceitaSaqueCarencia;
   }

   /**
    * @param pValorReceitaSaqueCarencia the valorReceitaSaqueCarencia to set
    */
   public void setValorReceitaSaqueCarencia(BigDecimal pValorReceitaSaqueCarencia) {
      this.valorReceitaSaqueCarencia = pValorReceitaSaqueCarencia;
   }

   /**
    * @return the descHistorico
    */
   public String getDescHistorico() {
      return descHistorico;
   }

   /**
    * @param pDescHistorico the descHistorico to set
    */
   public void setDescHistorico(String pDescHistorico) {
      this.descHistorico = pDescHistorico;
   }

   /**
    * @return the valorCorrigidoCota
    */
   public BigDecimal getValorCorrigidoCota() {
      return valorCorrigidoCota;
   }

   /**
    * @param pValorCorrigidoCota the valorCorrigidoCota to set
    */
   public void setValorCorrigidoCota(BigDecimal pValorCorrigidoCota) {
      this.valorCorrigidoCota = pValorCorrigidoCota;
   }

   /**
    * @return the valorCustoMedio
    */
   public BigDecimal getValorCustoMedio() {
      return valorCustoMedio;
   }

   /**
    * @param pValorCustoMedio the valorCustoMedio to set
    */
   public void setValorCustoMedio(BigDecimal pValorCustoMedio) {
      this.valorCustoMedio = pValorCustoMedio;
   }

   /**
    * @return the valorUfir
    */
   public BigDecimal getValorUfir() {
      return valorUfir;
   }

   /**
    * @param pValorUfir the valorUfir to set
    */
   public void setValorUfir(BigDecimal pValorUfir) {
      this.valorUfir = pValorUfir;
   }

   /**
    * @return the valorIOFVirtual
    */
   public BigDecimal getValorIOFVirtual() {
      return valorIOFVirtual;
   }

   /**
    * @param pValorIOFVirtual the valorIOFVirtual to set
    */
   public void setValorIOFVirtual(BigDecimal pValorIOFVirtual) {
      this.valorIOFVirtual = pValorIOFVirtual;
   }

   /**
    * @return the valorTaxaAdministracao
    */
   public BigDecimal getValorTaxaAdministracao() {
      return valorTaxaAdministracao;
   }

   /**
    * @param pValorTaxaAdministracao the valorTaxaAdministracao to set
    */
   public void setValorTaxaAdministracao(BigDecimal pValorTaxaAdministracao) {
      this.valorTaxaAdministracao = pValorTaxaAdministracao;
   }

   /**
    * @return the listaRendimento
    */
   public List<Rendimento> getListaRendimento() {
      return listaRendimento;
   }

   /**
    * @param pListaRendimento the listaRendimento to set
    */
   public void setListaRendimento(List<Rendimento> pListaRendimento) {
      this.listaRendimento = pListaRendimento;
   }

   /**
    * @return the resgate
    */
   public Resgate getResgate() {
      return resgate;
   }

   /**
    * @param pResgate the resgate to set
    */
   public void setResgate(Resgate pResgate) {
      this.resgate = pResgate;
   }

   /**
    * @return the performanceFee
    */
   public PerformanceFee getPerformanceFee() {
      return performanceFee;
   }

   /**
    * @param pPerformanceFee the performanceFee to set
    */
   public void setPerformanceFee(PerformanceFee pPerformanceFee) {
      this.performanceFee = pPerformanceFee;
   }

   /**
    * @return the valorCotaLegislacaoUm
    */
   public BigDecimal getValorCotaLegislacaoUm() {
      return valorCotaLegislacaoUm;
   }

   /**
    * @param pValorCotaLegislacaoUm the valorCotaLegislacaoUm to set
    */
   public void setValorCotaLegislacaoUm(BigDecimal pValorCotaLegislacaoUm) {
      this.valorCotaLegislacaoUm = pValorCotaLegislacaoUm;
   }

   /**
    * @return the valorCotaLegislacaoDois
    */
   public BigDecimal getValorCotaLegislacaoDois() {
      return valorCotaLegislacaoDois;
   }

   /**
    * @param pValorCotaLegislacaoDois the valorCotaLegislacaoDois to set
    */
   public void setValorCotaLegislacaoDois(BigDecimal pValorCotaLegislacaoDois) {
      this.valorCotaLegislacaoDois = pValorCotaLegislacaoDois;
   }

   /**
    * @return the valorCotaLegislacaoTres
    */
   public BigDecimal getValorCotaLegislacaoTres() {
      return valorCotaLegislacaoTres;
   }

   /**
    * @param pValorCotaLegislacaoTres the valorCotaLegislacaoTres to set
    */
   public void setValorCotaLegislacaoTres(BigDecimal pValorCotaLegislacaoTres) {
      this.valorCotaLegislacaoTres = pValorCotaLegislacaoTres;
   }

   /**
    * @return the valorCustoMedioLegislacao
    */
   public BigDecimal getValorCustoMedioLegislacao() {
      return valorCustoMedioLegislacao;
   }

   /**
    * @param pValorCustoMedioLegislacao the valorCustoMedioLegislacao to set
    */
   public void setValorCustoMedioLegislacao(BigDecimal pValorCustoMedioLegislacao) {
      this.valorCustoMedioLegislacao = pValorCustoMedioLegislacao;
   }

   /**
    * @return the dataUltimoAniversario
    */
   public Date getDataUltimoAniversario() {
      return dataUltimoAniversario;
   }

   /**
    * @param pDataUltimoAniversario the dataUltimoAniversario to set
    */
   public void setDataUltimoAniversario(Date pDataUltimoAniversario) {
      this.dataUltimoAniversario = pDataUltimoAniversario;
   }

   /**
    * @return the dataProximoAniversario
    */
   public Date getDataProximoAniversario() {
      return dataProximoAniversario;
   }

   /**
    * @param pDataProximoAniversario the dataProximoAniversario to set
    */
   public void setDataProximoAniversario(Date pDataProximoAniversario) {
      this.dataProximoAniversario = pDataProximoAniversario;
   }
   
   /**
    * @return the valorCotaUltimoAniverUtil
    */
   public BigDecimal getValorCotaUltimoAniverUtil() {
      return valorCotaUltimoAniverUtil;
   }

   /**
    * @param pValorCotaUltimoAniverUtil the valorCotaUltimoAniverUtil to set
    */
   public void setValorCotaUltimoAniverUtil(BigDecimal pValorCotaUltimoAniverUtil) {
      this.valorCotaUltimoAniverUtil = pValorCotaUltimoAniverUtil;
   }

   /**
    * @return the valorCotaSaldoInforme
    */
   public BigDecimal getValorCotaSaldoInforme() {
      return valorCotaSaldoInforme;
   }

   /**
    * @param pValorCotaSaldoInforme the valorCotaSaldoInforme to set
    */
   public void setValorCotaSaldoInforme(BigDecimal pValorCotaSaldoInforme) {
      this.valorCotaSaldoInforme = pValorCotaSaldoInforme;
   }
   
     /**
    * @return the valorAplicacao
    */
   public BigDecimal getValorAplicacao() {
      return valorAplicacao;
   }

   /**
    * @param pValorAplicacao the valorAplicacao to set
    */
   public void setValorAplicacao(BigDecimal pValorAplicacao) {
      this.valorAplicacao = pValorAplicacao;
   }

   
   /**
    * @return the valorAliquotaIOF
    */
   public BigDecimal getValorAliquotaIOF() {
      return valorAliquotaIOF;
   }

   /**
    * @param pValorAliquotaIOF the valorAliquotaIOF to set
    */
   public void setValorAliquotaIOF(BigDecimal pValorAliquotaIOF) {
      this.valorAliquotaIOF = pValorAliquotaIOF;
   }

   
   /**
    * @return the valorAliquotaIR
    */
   public BigDecimal getValorAliquotaIR() {
      return valorAliquotaIR;
   }

   /**
    * @param pValorAliquotaIR the valorAliquotaIR to set
    */
   public void setValorAliquotaIR(BigDecimal pValorAliquotaIR) {
      this.valorAliquotaIR = pValorAliquotaIR;
   }
   
   
   
   /**
    * @return the descricaoCustodia
    */
   public String getDescricaoCustodia() {
      return descricaoCustodia;
   }

   /**
    * @param pDescricaoCustodia the descricaoCustodia to set
    */
   public void setDescricaoCustodia(String pDescricaoCustodia) {
      this.descricaoCustodia = pDescricaoCustodia;
   }
   
   
   /**
    * @return the icSnLiberada
    */
   public String getIcSnLiberada() {
      return icSnLiberada;
   }

   /**
    * @param pIcSnLiberada the icSnLiberada to set
    */
   public void setIcSnLiberada(String pIcSnLiberada) {
      this.icSnLiberada = pIcSnLiberada;
   }

   /**
    * @return the valorPerformance
    */
   public BigDecimal getValorPerformance() {
      return valorPerformance;
   }

   /**
    * @param pValorPerformance the valorPerformance to set
    */
   public void setValorPerformance(BigDecimal pValorPerformance) {
      this.valorPerformance = pValorPerformance;
   }
   
   
   public Date getDataUltimoAniversarioUtil() {
      return dataUltimoAniversarioUtil;
   }

   public void setDataUltimoAniversarioUtil(Date pDataUltimoAniversarioUtil) {
      this.dataUltimoAniversarioUtil = pDataUltimoAniversarioUtil;
   }

   public BigDecimal getQuantidadeDiaDecorridoIOF() {
      return quantidadeDiaDecorridoIOF;
   }

   public void setQuantidadeDiaDecorridoIOF(BigDecimal pQuantidadeDiaDecorridoIOF) {
      this.quantidadeDiaDecorridoIOF = pQuantidadeDiaDecorridoIOF;
   }

   public BigDecimal getValorContaInvestimento() {
      return valorContaInvestimento;
   }

   public void setValorContaInvestimento(BigDecimal pValorContaInvestimento) {
      this.valorContaInvestimento = pValorContaInvestimento;
   }

   public BigDecimal getValorContaDep() {
      return valorContaDep;
   }

   public void setValorContaDep(BigDecimal pValorContaDep) {
      this.valorContaDep = pValorContaDep;
   }

   public BigDecimal getValorLiquidoLivre() {
      return valorLiquidoLivre;
   }

   public void setValorLiquidoLivre(BigDecimal pValorLiquidoLivre) {
      this.valorLiquidoLivre = pValorLiquidoLivre;
   }

   public BigDecimal getValorCotaAplicacao() {
      return valorCotaAplicacao;
   }

   public void setValorCotaAplicacao(BigDecimal pValorCotaAplicacao) {
      this.valorCotaAplicacao = pValorCotaAplicacao;
   }

   public Date getDataUltimoResgateIR() {
      return dataUltimoResgateIR;
   }

   public void setDataUltimoResgateIR(Date pDataUltimoResgateIR) {
      this.dataUltimoResgateIR = pDataUltimoResgateIR;
   }

   public BigDecimal getPcRentabNota() {
      return pcRentabNota;
   }

   public void setPcRentabNota(BigDecimal pPcRentabNota) {
      this.pcRentabNota = pPcRentabNota;
   }

   public BigDecimal getPcBenchmark() {
      return pcBenchmark;
   }

   public void setPcBenchmark(BigDecimal pPcBenchmark) {
      this.pcBenchmark = pPcBenchmark;
   }

   public String getCdClearing() {
      return cdClearing;
   }

   public void setCdClearing(String pCdClearing) {
      this.cdClearing = pCdClearing;
   }

   
   public Date getDataProximaAliquota() {
      return dataProximaAliquota;
   }

   public void setDataProximaAliquota(Date pDataProximaAliquota) {
      this.dataProximaAliquota = pDataProximaAliquota;
   }

   public BigDecimal getPcAliquotaIR() {
      return pcAliquotaIR;
   }

   public void setPcAliquotaIR(BigDecimal pPcAliquotaIR) {
      this.pcAliquotaIR = pPcAliquotaIR;
   }

   public BigDecimal getQtdDiaAplicacao() {
      return qtdDiaAplicacao;
   }

   public void setQtdDiaAplicacao(BigDecimal pQtdDiaAplicacao) {
      this.qtdDiaAplicacao = pQtdDiaAplicacao;
   }

   public BigDecimal getPcAliqDois() {
      return pcAliqDois;
   }

   public void setPcAliqDois(BigDecimal pPcAliqDois) {
      this.pcAliqDois = pPcAliqDois;
   }

   public BigDecimal getValorOriginal() {
      return valorOriginal;
   }

   public void setValorOriginal(BigDecimal pValorOriginal) {
      this.valorOriginal = pValorOriginal;
   }

   public BigDecimal getPcResultado() {
      return pcResultado;
   }

   public void setPcResultado(BigDecimal pPcResultado) {
      this.pcResultado = pPcResultado;
   }

   public String getIcSnLiberadaResgate() {
      return icSnLiberadaResgate;
   }

   public void setIcSnLiberadaResgate(String pIcSnLiberadaResgate) {
      this.icSnLiberadaResgate = pIcSnLiberadaResgate;
   }

   public Date getDataProximoAniversarioCorrido() {
      return dataProximoAniversarioCorrido;
   }

   public void setDataProximoAniversarioCorrido(Date pDataProximoAniversarioCorrido) {
      this.dataProximoAniversarioCorrido = pDataProximoAniversarioCorrido;
   }

   public List<DadosBenchmark> getDadosBenchmark() {
      return dadosBenchmark;
   }

   public void setDadosBenchmark(List<DadosBenchmark> pDadosBenchmark) {
      this.dadosBenchmark = pDadosBenchmark;
   }

   public String getDsTitularidade() {
      return dsTitularidade;
   }

   /**
    * The parameter has the same name as the field. Without this. the value would be assigned back
    * to the parameter and the field would stay unchanged.
    */
   public void setDsTitularidade(String dsTitularidade) {
      this.dsTitularidade = dsTitularidade;
   }
   
}
