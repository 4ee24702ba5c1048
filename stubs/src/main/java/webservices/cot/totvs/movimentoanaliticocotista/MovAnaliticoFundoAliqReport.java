/*
 * Stand-in for the wsimport-generated JAXB request/response type MovAnaliticoFundoAliqReport of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

public class MovAnaliticoFundoAliqReport {
    protected MovAnaliticoFundoAliqReport.Body body;
    public MovAnaliticoFundoAliqReport.Body getBody() {
        return body;
    }
    public void setBody(MovAnaliticoFundoAliqReport.Body value) {
        this.body = value;
    }
    protected MovAnaliticoFundoAliqReport.Footer footer;
    public MovAnaliticoFundoAliqReport.Footer getFooter() {
        return footer;
    }
    public void setFooter(MovAnaliticoFundoAliqReport.Footer value) {
        this.footer = value;
    }
    protected MovAnaliticoFundoAliqReport.Header header;
    public MovAnaliticoFundoAliqReport.Header getHeader() {
        return header;
    }
    public void setHeader(MovAnaliticoFundoAliqReport.Header value) {
        this.header = value;
    }
    public static class Body {
        protected List<MovAnaliticoFundoAliqReport.Body.Data> data;
        public List<MovAnaliticoFundoAliqReport.Body.Data> getData() {
            if (data == null) {
                data = new ArrayList<MovAnaliticoFundoAliqReport.Body.Data>();
            }
            return data;
        }
        public static class Data {
            protected List<MovAnaliticoFundoAliqReport.Body.Data.Clearing> clearing;
            public List<MovAnaliticoFundoAliqReport.Body.Data.Clearing> getClearing() {
                if (clearing == null) {
                    clearing = new ArrayList<MovAnaliticoFundoAliqReport.Body.Data.Clearing>();
                }
                return clearing;
            }
            protected XMLGregorianCalendar dtMovimento;
            public XMLGregorianCalendar getDtMovimento() {
                return dtMovimento;
            }
            public void setDtMovimento(XMLGregorianCalendar value) {
                this.dtMovimento = value;
            }
            public static class Clearing {
                protected String cdClearing;
                public String getCdClearing() {
                    return cdClearing;
                }
                public void setCdClearing(String value) {
                    this.cdClearing = value;
                }
                protected List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista> cotista;
                public List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista> getCotista() {
                    if (cotista == null) {
                        cotista = new ArrayList<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista>();
                    }
                    return cotista;
                }
                protected String dsClearing;
                public String getDsClearing() {
                    return dsClearing;
                }
                public void setDsClearing(String value) {
                    this.dsClearing = value;
                }
                protected MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalAplicacaoClearing totalAplicacaoClearing;
                public MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalAplicacaoClearing getTotalAplicacaoClearing() {
                    return totalAplicacaoClearing;
                }
                public void setTotalAplicacaoClearing(MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalAplicacaoClearing value) {
                    this.totalAplicacaoClearing = value;
                }
                protected MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalResgatesClearing totalResgatesClearing;
                public MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalResgatesClearing getTotalResgatesClearing() {
                    return totalResgatesClearing;
                }
                public void setTotalResgatesClearing(MovAnaliticoFundoAliqReport.Body.Data.Clearing.TotalResgatesClearing value) {
                    this.totalResgatesClearing = value;
                }
                public static class Cotista {
                    protected String cdCotista;
                    public String getCdCotista() {
                        return cdCotista;
                    }
                    public void setCdCotista(String value) {
                        this.cdCotista = value;
                    }
                    protected String icFjPessoaCotista;
                    public String getIcFjPessoaCotista() {
                        return icFjPessoaCotista;
                    }
                    public void setIcFjPessoaCotista(String value) {
                        this.icFjPessoaCotista = value;
                    }
                    protected List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento> movimento;
                    public List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento> getMovimento() {
                        if (movimento == null) {
                            movimento = new ArrayList<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento>();
                        }
                        return movimento;
                    }
                    protected String nmCotista;
                    public String getNmCotista() {
                        return nmCotista;
                    }
                    public void setNmCotista(String value) {
                        this.nmCotista = value;
                    }
                    protected String noCpfCnpj;
                    public String getNoCpfCnpj() {
                        return noCpfCnpj;
                    }
                    public void setNoCpfCnpj(String value) {
                        this.noCpfCnpj = value;
                    }
                    protected MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalAplicacaoCotista totalAplicacaoCotista;
                    public MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalAplicacaoCotista getTotalAplicacaoCotista() {
                        return totalAplicacaoCotista;
                    }
                    public void setTotalAplicacaoCotista(MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalAplicacaoCotista value) {
                        this.totalAplicacaoCotista = value;
                    }
                    protected MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalResgatesCotista totalResgatesCotista;
                    public MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalResgatesCotista getTotalResgatesCotista() {
                        return totalResgatesCotista;
                    }
                    public void setTotalResgatesCotista(MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.TotalResgatesCotista value) {
                        this.totalResgatesCotista = value;
                    }
                    public static class Movimento {
                        protected String dsMovimento;
                        public String getDsMovimento() {
                            return dsMovimento;
                        }
                        public void setDsMovimento(String value) {
                            this.dsMovimento = value;
                        }
                        protected List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento.Nota> nota;
                        public List<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento.Nota> getNota() {
                            if (nota == null) {
                                nota = new ArrayList<MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento.Nota>();
                            }
                            return nota;
                        }
                        public static class Nota {
                            protected String cdAgencia;
                            public String getCdAgencia() {
                                return cdAgencia;
                            }
                            public void setCdAgencia(String value) {
                                this.cdAgencia = value;
                            }
                            protected String cdContaCorrente;
                            public String getCdContaCorrente() {
                                return cdContaCorrente;
                            }
                            public void setCdContaCorrente(String value) {
                                this.cdContaCorrente = value;
                            }
                            protected String cdFormaLiquidacao;
                            public String getCdFormaLiquidacao() {
                                return cdFormaLiquidacao;
                            }
                            public void setCdFormaLiquidacao(String value) {
                                this.cdFormaLiquidacao = value;
                            }
                            protected String cdTipo;
                            public String getCdTipo() {
                                return cdTipo;
                            }
                            public void setCdTipo(String value) {
                                this.cdTipo = value;
                            }
                            protected String cdTipoTransferencia;
                            public String getCdTipoTransferencia() {
                                return cdTipoTransferencia;
                            }
                            public void setCdTipoTransferencia(String value) {
                                this.cdTipoTransferencia = value;
                            }
                            protected String cdTpLiquidacao;
                            public String getCdTpLiquidacao() {
                                return cdTpLiquidacao;
                            }
                            public void setCdTpLiquidacao(String value) {
                                this.cdTpLiquidacao = value;
                            }
                            protected String dsFormaLiquidacao;
                            public String getDsFormaLiquidacao() {
                                return dsFormaLiquidacao;
                            }
                            public void setDsFormaLiquidacao(String value) {
                                this.dsFormaLiquidacao = value;
                            }
                            protected String dsTitularidade;
                            public String getDsTitularidade() {
                                return dsTitularidade;
                            }
                            public void setDsTitularidade(String value) {
                                this.dsTitularidade = value;
                            }
                            protected String dsTpLiquidacao;
                            public String getDsTpLiquidacao() {
                                return dsTpLiquidacao;
                            }
                            public void setDsTpLiquidacao(String value) {
                                this.dsTpLiquidacao = value;
                            }
                            protected XMLGregorianCalendar dtAplicacao;
                            public XMLGregorianCalendar getDtAplicacao() {
                                return dtAplicacao;
                            }
                            public void setDtAplicacao(XMLGregorianCalendar value) {
                                this.dtAplicacao = value;
                            }
                            protected XMLGregorianCalendar dtLiqFinanceira;
                            public XMLGregorianCalendar getDtLiqFinanceira() {
                                return dtLiqFinanceira;
                            }
                            public void setDtLiqFinanceira(XMLGregorianCalendar value) {
                                this.dtLiqFinanceira = value;
                            }
                            protected XMLGregorianCalendar dtLiqFisica;
                            public XMLGregorianCalendar getDtLiqFisica() {
                                return dtLiqFisica;
                            }
                            public void setDtLiqFisica(XMLGregorianCalendar value) {
                                this.dtLiqFisica = value;
                            }
                            protected String dvContaCorrente;
                            public String getDvContaCorrente() {
                                return dvContaCorrente;
                            }
                            public void setDvContaCorrente(String value) {
                                this.dvContaCorrente = value;
                            }
                            protected Long idBanco;
                            public Long getIdBanco() {
                                return idBanco;
                            }
                            public void setIdBanco(Long value) {
                                this.idBanco = value;
                            }
                            protected String notaAplicacao;
                            public String getNotaAplicacao() {
                                return notaAplicacao;
                            }
                            public void setNotaAplicacao(String value) {
                                this.notaAplicacao = value;
                            }
                            protected String notaOperacao;
                            public String getNotaOperacao() {
                                return notaOperacao;
                            }
                            public void setNotaOperacao(String value) {
                                this.notaOperacao = value;
                            }
                            protected BigDecimal qtdCotas;
                            public BigDecimal getQtdCotas() {
                                return qtdCotas;
                            }
                            public void setQtdCotas(BigDecimal value) {
                                this.qtdCotas = value;
                            }
                            protected BigDecimal vlAliquotaIOF;
                            public BigDecimal getVlAliquotaIOF() {
                                return vlAliquotaIOF;
                            }
                            public void setVlAliquotaIOF(BigDecimal value) {
                                this.vlAliquotaIOF = value;
                            }
                            protected BigDecimal vlAliquotaIR;
                            public BigDecimal getVlAliquotaIR() {
                                return vlAliquotaIR;
                            }
                            public void setVlAliquotaIR(BigDecimal value) {
                                this.vlAliquotaIR = value;
                            }
                            protected BigDecimal vlAplicacao;
                            public BigDecimal getVlAplicacao() {
                                return vlAplicacao;
                            }
                            public void setVlAplicacao(BigDecimal value) {
                                this.vlAplicacao = value;
                            }
                            protected BigDecimal vlCorrigido;
                            public BigDecimal getVlCorrigido() {
                                return vlCorrigido;
                            }
                            public void setVlCorrigido(BigDecimal value) {
                                this.vlCorrigido = value;
                            }
                            protected BigDecimal vlIOF;
                            public BigDecimal getVlIOF() {
                                return vlIOF;
                            }
                            public void setVlIOF(BigDecimal value) {
                                this.vlIOF = value;
                            }
                            protected BigDecimal vlIR;
                            public BigDecimal getVlIR() {
                                return vlIR;
                            }
                            public void setVlIR(BigDecimal value) {
                                this.vlIR = value;
                            }
                            protected BigDecimal vlLiquido;
                            public BigDecimal getVlLiquido() {
                                return vlLiquido;
                            }
                            public void setVlLiquido(BigDecimal value) {
                                this.vlLiquido = value;
                            }
                            protected BigDecimal vlOperacao;
                            public BigDecimal getVlOperacao() {
                                return vlOperacao;
                            }
                            public void setVlOperacao(BigDecimal value) {
                                this.vlOperacao = value;
                            }
                            protected BigDecimal vlOriginal;
                            public BigDecimal getVlOriginal() {
                                return vlOriginal;
                            }
                            public void setVlOriginal(BigDecimal value) {
                                this.vlOriginal = value;
                            }
                            protected BigDecimal vlPenaltyFee;
                            public BigDecimal getVlPenaltyFee() {
                                return vlPenaltyFee;
                            }
                            public void setVlPenaltyFee(BigDecimal value) {
                                this.vlPenaltyFee = value;
                            }
                            protected BigDecimal vlReceitaSaqueCarencia;
                            public BigDecimal getVlReceitaSaqueCarencia() {
                                return vlReceitaSaqueCarencia;
                            }
                            public void setVlReceitaSaqueCarencia(BigDecimal value) {
                                this.vlReceitaSaqueCarencia = value;
                            }
                        }
                    }
                    public static class TotalAplicacaoCotista {
                        protected BigDecimal qtdCotas;
                        public BigDecimal getQtdCotas() {
                            return qtdCotas;
                        }
                        public void setQtdCotas(BigDecimal value) {
                            this.qtdCotas = value;
                        }
                        protected BigDecimal vlIOF;
                        public BigDecimal getVlIOF() {
                            return vlIOF;
                        }
                        public void setVlIOF(BigDecimal value) {
                            this.vlIOF = value;
                        }
                        protected BigDecimal vlIR;
                        public BigDecimal getVlIR() {
                            return vlIR;
                        }
                        public void setVlIR(BigDecimal value) {
                            this.vlIR = value;
                        }
                        protected BigDecimal vlLiquido;
                        public BigDecimal getVlLiquido() {
                            return vlLiquido;
                        }
                        public void setVlLiquido(BigDecimal value) {
                            this.vlLiquido = value;
                        }
                        protected BigDecimal vlOperacao;
                        public BigDecimal getVlOperacao() {
                            return vlOperacao;
                        }
                        public void setVlOperacao(BigDecimal value) {
                            this.vlOperacao = value;
                        }
                        protected BigDecimal vlOriginal;
                        public BigDecimal getVlOriginal() {
                            return vlOriginal;
                        }
                        public void setVlOriginal(BigDecimal value) {
                            this.vlOriginal = value;
                        }
                        protected BigDecimal vlPenaltyFee;
                        public BigDecimal getVlPenaltyFee() {
                            return vlPenaltyFee;
                        }
                        public void setVlPenaltyFee(BigDecimal value) {
                            this.vlPenaltyFee = value;
                        }
                        protected BigDecimal vlReceitaSaqueCarencia;
                        public BigDecimal getVlReceitaSaqueCarencia() {
                            return vlReceitaSaqueCarencia;
                        }
                        public void setVlReceitaSaqueCarencia(BigDecimal value) {
                            this.vlReceitaSaqueCarencia = value;
                        }
                    }
                    public static class TotalResgatesCotista {
                        protected BigDecimal qtdCotas;
                        public BigDecimal getQtdCotas() {
                            return qtdCotas;
                        }
                        public void setQtdCotas(BigDecimal value) {
                            this.qtdCotas = value;
                        }
                        protected BigDecimal vlIOF;
                        public BigDecimal getVlIOF() {
                            return vlIOF;
                        }
                        public void setVlIOF(BigDecimal value) {
                            this.vlIOF = value;
                        }
                        protected BigDecimal vlIR;
                        public BigDecimal getVlIR() {
                            return vlIR;
                        }
                        public void setVlIR(BigDecimal value) {
                            this.vlIR = value;
                        }
                        protected BigDecimal vlLiquido;
                        public BigDecimal getVlLiquido() {
                            return vlLiquido;
                        }
                        public void setVlLiquido(BigDecimal value) {
                            this.vlLiquido = value;
                        }
                        protected BigDecimal vlOperacao;
                        public BigDecimal getVlOperacao() {
                            return vlOperacao;
                        }
                        public void setVlOperacao(BigDecimal value) {
                            this.vlOperacao = value;
                        }
                        protected BigDecimal vlOriginal;
                        public BigDecimal getVlOriginal() {
                            return vlOriginal;
                        }
                        public void setVlOriginal(BigDecimal value) {
                            this.vlOriginal = value;
                        }
                        protected BigDecimal vlPenaltyFee;
                        public BigDecimal getVlPenaltyFee() {
                            return vlPenaltyFee;
                        }
                        public void setVlPenaltyFee(BigDecimal value) {
                            this.vlPenaltyFee = value;
                        }
                        protected BigDecimal vlReceitaSaqueCarencia;
                        public BigDecimal getVlReceitaSaqueCarencia() {
                            return vlReceitaSaqueCarencia;
                        }
                        public void setVlReceitaSaqueCarencia(BigDecimal value) {
                            this.vlReceitaSaqueCarencia = value;
                        }
                    }
                }
                public static class TotalAplicacaoClearing {
                    protected BigDecimal qtdCotas;
                    public BigDecimal getQtdCotas() {
                        return qtdCotas;
                    }
                    public void setQtdCotas(BigDecimal value) {
                        this.qtdCotas = value;
                    }
                    protected BigDecimal vlIOF;
                    public BigDecimal getVlIOF() {
                        return vlIOF;
                    }
                    public void setVlIOF(BigDecimal value) {
                        this.vlIOF = value;
                    }
                    protected BigDecimal vlIR;
                    public BigDecimal getVlIR() {
                        return vlIR;
                    }
                    public void setVlIR(BigDecimal value) {
                        this.vlIR = value;
                    }
                    protected BigDecimal vlLiquido;
                    public BigDecimal getVlLiquido() {
                        return vlLiquido;
                    }
                    public void setVlLiquido(BigDecimal value) {
                        this.vlLiquido = value;
                    }
                    protected BigDecimal vlOperacao;
                    public BigDecimal getVlOperacao() {
                        return vlOperacao;
                    }
                    public void setVlOperacao(BigDecimal value) {
                        this.vlOperacao = value;
                    }
                    protected BigDecimal vlOriginal;
                    public BigDecimal getVlOriginal() {
                        return vlOriginal;
                    }
                    public void setVlOriginal(BigDecimal value) {
                        this.vlOriginal = value;
                    }
                    protected BigDecimal vlPenaltyFee;
                    public BigDecimal getVlPenaltyFee() {
                        return vlPenaltyFee;
                    }
                    public void setVlPenaltyFee(BigDecimal value) {
                        this.vlPenaltyFee = value;
                    }
                    protected BigDecimal vlReceitaSaqueCarencia;
                    public BigDecimal getVlReceitaSaqueCarencia() {
                        return vlReceitaSaqueCarencia;
                    }
                    public void setVlReceitaSaqueCarencia(BigDecimal value) {
                        this.vlReceitaSaqueCarencia = value;
                    }
                }
                public static class TotalResgatesClearing {
                    protected BigDecimal qtdCotas;
                    public BigDecimal getQtdCotas() {
                        return qtdCotas;
                    }
                    public void setQtdCotas(BigDecimal value) {
                        this.qtdCotas = value;
                    }
                    protected BigDecimal vlIOF;
                    public BigDecimal getVlIOF() {
                        return vlIOF;
                    }
                    public void setVlIOF(BigDecimal value) {
                        this.vlIOF = value;
                    }
                    protected BigDecimal vlIR;
                    public BigDecimal getVlIR() {
                        return vlIR;
                    }
                    public void setVlIR(BigDecimal value) {
                        this.vlIR = value;
                    }
                    protected BigDecimal vlLiquido;
                    public BigDecimal getVlLiquido() {
                        return vlLiquido;
                    }
                    public void setVlLiquido(BigDecimal value) {
                        this.vlLiquido = value;
                    }
                    protected BigDecimal vlOperacao;
                    public BigDecimal getVlOperacao() {
                        return vlOperacao;
                    }
                    public void setVlOperacao(BigDecimal value) {
                        this.vlOperacao = value;
                    }
                    protected BigDecimal vlOriginal;
                    public BigDecimal getVlOriginal() {
                        return vlOriginal;
                    }
                    public void setVlOriginal(BigDecimal value) {
                        this.vlOriginal = value;
                    }
                    protected BigDecimal vlPenaltyFee;
                    public BigDecimal getVlPenaltyFee() {
                        return vlPenaltyFee;
                    }
                    public void setVlPenaltyFee(BigDecimal value) {
                        this.vlPenaltyFee = value;
                    }
                    protected BigDecimal vlReceitaSaqueCarencia;
                    public BigDecimal getVlReceitaSaqueCarencia() {
                        return vlReceitaSaqueCarencia;
                    }
                    public void setVlReceitaSaqueCarencia(BigDecimal value) {
                        this.vlReceitaSaqueCarencia = value;
                    }
                }
            }
        }
    }
    public static class Footer {
        protected MovAnaliticoFundoAliqReport.Footer.TotalAplicacaoFundo totalAplicacaoFundo;
        public MovAnaliticoFundoAliqReport.Footer.TotalAplicacaoFundo getTotalAplicacaoFundo() {
            return totalAplicacaoFundo;
        }
        public void setTotalAplicacaoFundo(MovAnaliticoFundoAliqReport.Footer.TotalAplicacaoFundo value) {
            this.totalAplicacaoFundo = value;
        }
        protected MovAnaliticoFundoAliqReport.Footer.TotalResgatesFundo totalResgatesFundo;
        public MovAnaliticoFundoAliqReport.Footer.TotalResgatesFundo getTotalResgatesFundo() {
            return totalResgatesFundo;
        }
        public void setTotalResgatesFundo(MovAnaliticoFundoAliqReport.Footer.TotalResgatesFundo value) {
            this.totalResgatesFundo = value;
        }
        public static class TotalAplicacaoFundo {
            protected BigDecimal qtdCotas;
            public BigDecimal getQtdCotas() {
                return qtdCotas;
            }
            public void setQtdCotas(BigDecimal value) {
                this.qtdCotas = value;
            }
            protected BigDecimal vlIOF;
            public BigDecimal getVlIOF() {
                return vlIOF;
            }
            public void setVlIOF(BigDecimal value) {
                this.vlIOF = value;
            }
            protected BigDecimal vlIR;
            public BigDecimal getVlIR() {
                return vlIR;
            }
            public void setVlIR(BigDecimal value) {
                this.vlIR = value;
            }
            protected BigDecimal vlLiquido;
            public BigDecimal getVlLiquido() {
                return vlLiquido;
            }
            public void setVlLiquido(BigDecimal value) {
                this.vlLiquido = value;
            }
            protected BigDecimal vlOperacao;
            public BigDecimal getVlOperacao() {
                return vlOperacao;
            }
            public void setVlOperacao(BigDecimal value) {
                this.vlOperacao = value;
            }
            protected BigDecimal vlOriginal;
            public BigDecimal getVlOriginal() {
                return vlOriginal;
            }
            public void setVlOriginal(BigDecimal value) {
                this.vlOriginal = value;
            }
            protected BigDecimal vlPenaltyFee;
            public BigDecimal getVlPenaltyFee() {
                return vlPenaltyFee;
            }
            public void setVlPenaltyFee(BigDecimal value) {
                this.vlPenaltyFee = value;
            }
            protected BigDecimal vlReceitaSaqueCarencia;
            public BigDecimal getVlReceitaSaqueCarencia() {
                return vlReceitaSaqueCarencia;
            }
            public void setVlReceitaSaqueCarencia(BigDecimal value) {
                this.vlReceitaSaqueCarencia = value;
            }
        }
        public static class TotalResgatesFundo {
            protected BigDecimal qtdCotas;
            public BigDecimal getQtdCotas() {
                return qtdCotas;
            }
            public void setQtdCotas(BigDecimal value) {
                this.qtdCotas = value;
            }
            protected BigDecimal vlIOF;
            public BigDecimal getVlIOF() {
                return vlIOF;
            }
            public void setVlIOF(BigDecimal value) {
                this.vlIOF = value;
            }
            protected BigDecimal vlIR;
            public BigDecimal getVlIR() {
                return vlIR;
            }
            public void setVlIR(BigDecimal value) {
                this.vlIR = value;
            }
            protected BigDecimal vlLiquido;
            public BigDecimal getVlLiquido() {
                return vlLiquido;
            }
            public void setVlLiquido(BigDecimal value) {
                this.vlLiquido = value;
            }
            protected BigDecimal vlOperacao;
            public BigDecimal getVlOperacao() {
                return vlOperacao;
            }
            public void setVlOperacao(BigDecimal value) {
                this.vlOperacao = value;
            }
            protected BigDecimal vlOriginal;
            public BigDecimal getVlOriginal() {
                return vlOriginal;
            }
            public void setVlOriginal(BigDecimal value) {
                this.vlOriginal = value;
            }
            protected BigDecimal vlPenaltyFee;
            public BigDecimal getVlPenaltyFee() {
                return vlPenaltyFee;
            }
            public void setVlPenaltyFee(BigDecimal value) {
                this.vlPenaltyFee = value;
            }
            protected BigDecimal vlReceitaSaqueCarencia;
            public BigDecimal getVlReceitaSaqueCarencia() {
                return vlReceitaSaqueCarencia;
            }
            public void setVlReceitaSaqueCarencia(BigDecimal value) {
                this.vlReceitaSaqueCarencia = value;
            }
        }
    }
    public static class Header {
        protected String cdFundo;
        public String getCdFundo() {
            return cdFundo;
        }
        public void setCdFundo(String value) {
            this.cdFundo = value;
        }
        protected String nmFundo;
        public String getNmFundo() {
            return nmFundo;
        }
        public void setNmFundo(String value) {
            this.nmFundo = value;
        }
        protected String noCpfCnpj;
        public String getNoCpfCnpj() {
            return noCpfCnpj;
        }
        public void setNoCpfCnpj(String value) {
            this.noCpfCnpj = value;
        }
    }
}

