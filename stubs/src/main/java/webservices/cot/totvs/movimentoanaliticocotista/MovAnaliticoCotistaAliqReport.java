/*
 * Stand-in for the wsimport-generated JAXB request/response type MovAnaliticoCotistaAliqReport of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

public class MovAnaliticoCotistaAliqReport {
    protected MovAnaliticoCotistaAliqReport.Body body;
    public MovAnaliticoCotistaAliqReport.Body getBody() {
        return body;
    }
    public void setBody(MovAnaliticoCotistaAliqReport.Body value) {
        this.body = value;
    }
    protected MovAnaliticoCotistaAliqReport.Footer footer;
    public MovAnaliticoCotistaAliqReport.Footer getFooter() {
        return footer;
    }
    public void setFooter(MovAnaliticoCotistaAliqReport.Footer value) {
        this.footer = value;
    }
    protected MovAnaliticoCotistaAliqReport.Header header;
    public MovAnaliticoCotistaAliqReport.Header getHeader() {
        return header;
    }
    public void setHeader(MovAnaliticoCotistaAliqReport.Header value) {
        this.header = value;
    }
    public static class Body {
        protected List<MovAnaliticoCotistaAliqReport.Body.Data> data;
        public List<MovAnaliticoCotistaAliqReport.Body.Data> getData() {
            if (data == null) {
                data = new ArrayList<MovAnaliticoCotistaAliqReport.Body.Data>();
            }
            return data;
        }
        public static class Data {
            protected List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing> clearing;
            public List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing> getClearing() {
                if (clearing == null) {
                    clearing = new ArrayList<MovAnaliticoCotistaAliqReport.Body.Data.Clearing>();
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
                protected String dsClearing;
                public String getDsClearing() {
                    return dsClearing;
                }
                public void setDsClearing(String value) {
                    this.dsClearing = value;
                }
                protected List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo> fundo;
                public List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo> getFundo() {
                    if (fundo == null) {
                        fundo = new ArrayList<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo>();
                    }
                    return fundo;
                }
                protected MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalAplicacaoClearing totalAplicacaoClearing;
                public MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalAplicacaoClearing getTotalAplicacaoClearing() {
                    return totalAplicacaoClearing;
                }
                public void setTotalAplicacaoClearing(MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalAplicacaoClearing value) {
                    this.totalAplicacaoClearing = value;
                }
                protected MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalResgatesClearing totalResgatesClearing;
                public MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalResgatesClearing getTotalResgatesClearing() {
                    return totalResgatesClearing;
                }
                public void setTotalResgatesClearing(MovAnaliticoCotistaAliqReport.Body.Data.Clearing.TotalResgatesClearing value) {
                    this.totalResgatesClearing = value;
                }
                public static class Fundo {
                    protected String cdFundo;
                    public String getCdFundo() {
                        return cdFundo;
                    }
                    public void setCdFundo(String value) {
                        this.cdFundo = value;
                    }
                    protected List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento> movimento;
                    public List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento> getMovimento() {
                        if (movimento == null) {
                            movimento = new ArrayList<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento>();
                        }
                        return movimento;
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
                    protected MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalAplicacaoFundo totalAplicacaoFundo;
                    public MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalAplicacaoFundo getTotalAplicacaoFundo() {
                        return totalAplicacaoFundo;
                    }
                    public void setTotalAplicacaoFundo(MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalAplicacaoFundo value) {
                        this.totalAplicacaoFundo = value;
                    }
                    protected MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalResgatesFundo totalResgatesFundo;
                    public MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalResgatesFundo getTotalResgatesFundo() {
                        return totalResgatesFundo;
                    }
                    public void setTotalResgatesFundo(MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.TotalResgatesFundo value) {
                        this.totalResgatesFundo = value;
                    }
                    public static class Movimento {
                        protected String dsMovimento;
                        public String getDsMovimento() {
                            return dsMovimento;
                        }
                        public void setDsMovimento(String value) {
                            this.dsMovimento = value;
                        }
                        protected List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento.Nota> nota;
                        public List<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento.Nota> getNota() {
                            if (nota == null) {
                                nota = new ArrayList<MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento.Nota>();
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
        protected MovAnaliticoCotistaAliqReport.Footer.TotalAplicacaoCotista totalAplicacaoCotista;
        public MovAnaliticoCotistaAliqReport.Footer.TotalAplicacaoCotista getTotalAplicacaoCotista() {
            return totalAplicacaoCotista;
        }
        public void setTotalAplicacaoCotista(MovAnaliticoCotistaAliqReport.Footer.TotalAplicacaoCotista value) {
            this.totalAplicacaoCotista = value;
        }
        protected MovAnaliticoCotistaAliqReport.Footer.TotalResgatesCotista totalResgatesCotista;
        public MovAnaliticoCotistaAliqReport.Footer.TotalResgatesCotista getTotalResgatesCotista() {
            return totalResgatesCotista;
        }
        public void setTotalResgatesCotista(MovAnaliticoCotistaAliqReport.Footer.TotalResgatesCotista value) {
            this.totalResgatesCotista = value;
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
    public static class Header {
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
    }
}

